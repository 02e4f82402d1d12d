// Stand-in for App Inventor's Button, written for this project from its callers.
package com.google.appinventor.components.runtime;

import java.io.IOException;

/**
 * A button with text or a picture; a tap fires its Click event.
 */
public class Button extends AndroidViewComponent {
  private String image = "";

  public Button(final ComponentContainer container) {
    super(container, new android.widget.Button(container.$form()));
    this.getView().setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(final String text) {
    ((android.widget.Button)this.getView()).setText(text);
  }

  /**
   * The asset whose picture the button shows.
   */
  public String Image() {
    return this.image;
  }

  public void Image(final String path) throws IOException {
    this.getView().setBackground(this.loadDrawable(path));
    this.image = path;
  }
}
