// Stand-in for App Inventor's RetValManager, the channel that returns results to the blocks
// editor: there is no editor here, so it keeps what it is sent until it is fetched.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors sent to the blocks editor.
 */
public final class RetValManager {
  private static final List<String> SENT = new ArrayList<>();

  private RetValManager() {
  }

  public static synchronized void sendError(final String error) {
    SENT.add(error);
  }

  /**
   * The errors sent since the last fetch, oldest first.
   */
  public static synchronized List<String> fetch() {
    final List<String> sent = new ArrayList<>(SENT);
    SENT.clear();
    return sent;
  }
}
