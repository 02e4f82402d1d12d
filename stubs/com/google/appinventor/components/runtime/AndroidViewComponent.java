// Stand-in for App Inventor's AndroidViewComponent, written for this project from its callers:
// a component that shows an Android view in its container.
package com.google.appinventor.components.runtime;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import java.io.IOException;
import java.io.InputStream;

/**
 * A visible component.
 */
public abstract class AndroidViewComponent implements Component {
  /**
   * The width that fills the parent.
   */
  public static final int LENGTH_FILL_PARENT = -2;

  protected final Form form;
  private final View view;

  protected AndroidViewComponent(final ComponentContainer container, final View view) {
    this.form = container.$form();
    this.view = view;
    container.$add(this);
  }

  public View getView() {
    return this.view;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this.form;
  }

  public void BackgroundColor(final int argb) {
    this.view.setBackgroundColor(argb);
  }

  /**
   * The width in pixels; LENGTH_FILL_PARENT fills the parent, and in a row the children that fill
   * share what is left of it; any other negative width fits the content.
   */
  public void Width(final int width) {
    final LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)this.view.getLayoutParams();
    final boolean inRow = ((LinearLayout)this.view.getParent()).getOrientation() == LinearLayout.HORIZONTAL;
    final boolean fills = width == LENGTH_FILL_PARENT;
    params.width = fills ? (inRow ? 0 : LinearLayout.LayoutParams.MATCH_PARENT) : (width >= 0) ? width : LinearLayout.LayoutParams.WRAP_CONTENT;
    params.weight = (fills && inRow) ? 1 : 0;
    this.view.setLayoutParams(params);
  }

  /**
   * The picture in the app's asset of that name.
   */
  protected Drawable loadDrawable(final String path) throws IOException {
    try (InputStream in = this.form.getAssets().open(path)) {
      return new BitmapDrawable(this.form.getResources(), BitmapFactory.decodeStream(in));
    }
  }
}
