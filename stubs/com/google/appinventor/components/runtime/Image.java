// Stand-in for App Inventor's Image, written for this project from its callers.
package com.google.appinventor.components.runtime;

import android.widget.ImageView;
import android.widget.LinearLayout;
import java.io.IOException;

/**
 * A picture on the screen.
 */
public class Image extends AndroidViewComponent {
  private String picture = "";

  public Image(final ComponentContainer container) {
    super(container, new ImageView(container.$form()));
  }

  /**
   * The asset that the image shows, "" for none.
   */
  public String Picture() {
    return this.picture;
  }

  public void Picture(final String path) throws IOException {
    ((ImageView)this.getView()).setImageDrawable(path.isEmpty() ? null : this.loadDrawable(path));
    this.picture = path;
  }

  /**
   * Scaled to fit, the picture fills the width of the screen, keeping its shape.
   */
  public void ScalePictureToFit(final boolean scale) {
    ((ImageView)this.getView()).setAdjustViewBounds(scale);
    this.getView().getLayoutParams().width = scale ? LinearLayout.LayoutParams.MATCH_PARENT : LinearLayout.LayoutParams.WRAP_CONTENT;
    this.getView().requestLayout();
  }
}
