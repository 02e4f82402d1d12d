// Stand-in for App Inventor's ComponentContainer, written for this project from its callers: what
// a component is made in.
package com.google.appinventor.components.runtime;

/**
 * A form or an arrangement that holds components.
 */
public interface ComponentContainer {
  Form $form();

  /**
   * Shows the component's view in this container.
   */
  void $add(final AndroidViewComponent component);
}
