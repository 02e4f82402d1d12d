// Stand-in for App Inventor's Label, written for this project from its callers.
package com.google.appinventor.components.runtime;

import android.text.Html;
import android.widget.TextView;

/**
 * Text on the screen, plain or in HTML.
 */
public class Label extends AndroidViewComponent {
  private String text = "";
  private boolean htmlFormat;

  public Label(final ComponentContainer container) {
    super(container, new TextView(container.$form()));
  }

  /**
   * The size of the text, in scaled pixels.
   */
  public void FontSize(final float size) {
    ((TextView)this.getView()).setTextSize(size);
  }

  public void HTMLFormat(final boolean htmlFormat) {
    this.htmlFormat = htmlFormat;
    this.show();
  }

  public void Text(final String text) {
    this.text = text;
    this.show();
  }

  private void show() {
    ((TextView)this.getView()).setText(this.htmlFormat ? Html.fromHtml(this.text, Html.FROM_HTML_MODE_LEGACY) : this.text);
  }
}
