// Stand-in for App Inventor's Component, written for this project from its callers.
package com.google.appinventor.components.runtime;

/**
 * A component of a form.
 */
public interface Component {
  /**
   * Where the component's events go.
   */
  HandlesEventDispatching getDispatchDelegate();
}
