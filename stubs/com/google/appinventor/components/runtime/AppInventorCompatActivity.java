// Stand-in for App Inventor's AppInventorCompatActivity, written for this project from its
// callers: a plain Activity, as in classic mode.
package com.google.appinventor.components.runtime;

import android.app.Activity;

/**
 * The activity that forms extend.
 */
public class AppInventorCompatActivity extends Activity {
  private static boolean classicMode;

  /**
   * The compiled blocks program says whether the app keeps the classic look.
   */
  public static void setClassicModeFromYail(final boolean classic) {
    classicMode = classic;
  }
}
