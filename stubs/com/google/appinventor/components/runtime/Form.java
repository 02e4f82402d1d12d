// Stand-in for App Inventor's Form, written for this project from its callers.
package com.google.appinventor.components.runtime;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A screen: an activity that lays its components out top to bottom and runs the handlers of their
 * events.
 */
public abstract class Form extends AppInventorCompatActivity implements Component, ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private String aboutScreen = "";
  private String appName = "";
  private boolean showListsAsJson;
  private String sizing = "Fixed";

  /**
   * Becomes the active form, lays out an empty screen, declares the blocks program's components
   * and handlers through $define, then fires the Screen's Initialize event.
   */
  @Override
  protected void onCreate(final Bundle icicle) {
    super.onCreate(icicle);
    activeForm = this;
    this.layout = new LinearLayout(this);
    this.layout.setOrientation(LinearLayout.VERTICAL);
    this.setContentView(this.layout);
    this.$define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  /**
   * Declares and makes the form's components, globals and event handlers.
   */
  public abstract void $define();

  /**
   * Runs the component's Initialize method, where it has one.
   */
  public void callInitialize(final Object component) throws Throwable {
    final Method initialize;
    try {
      initialize = component.getClass().getMethod("Initialize");
    }
    catch (NoSuchMethodException exception) {
      return;
    }
    try {
      initialize.invoke(component);
    }
    catch (InvocationTargetException exception) {
      throw exception.getCause();
    }
  }

  /**
   * A permission that an event needed was denied: fires the Screen's PermissionDenied event, and
   * where no handler takes it, shows the denial.
   */
  public void PermissionDenied(final Component component, final String eventName, final String permission) {
    if (!EventDispatcher.dispatchEvent(this, "PermissionDenied", component, eventName, permission)) {
      RuntimeErrorAlert.alert(this, "The permission " + permission + " that " + eventName + " needs was denied.", "Permission Denied", "End Application");
    }
  }

  @Override
  public Form $form() {
    return this;
  }

  @Override
  public void $add(final AndroidViewComponent component) {
    this.layout.addView(component.getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  public void Title(final String title) {
    this.setTitle(title);
  }

  public void AboutScreen(final String aboutScreen) {
    this.aboutScreen = aboutScreen;
  }

  /**
   * Where the components stand across the screen: 1 left, 2 right, 3 centred.
   */
  public void AlignHorizontal(final int alignment) {
    this.layout.setGravity((alignment == 3) ? Gravity.CENTER_HORIZONTAL : (alignment == 2) ? Gravity.RIGHT : Gravity.LEFT);
  }

  public void AppName(final String appName) {
    this.appName = appName;
  }

  public void ShowListsAsJson(final boolean showListsAsJson) {
    this.showListsAsJson = showListsAsJson;
  }

  public void Sizing(final String sizing) {
    this.sizing = sizing;
  }
}
