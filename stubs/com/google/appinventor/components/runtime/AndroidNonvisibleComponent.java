// Stand-in for App Inventor's AndroidNonvisibleComponent, written for this project from its
// callers.
package com.google.appinventor.components.runtime;

/**
 * A component with no view of its own.
 */
public abstract class AndroidNonvisibleComponent implements Component {
  protected final Form form;

  protected AndroidNonvisibleComponent(final Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this.form;
  }
}
