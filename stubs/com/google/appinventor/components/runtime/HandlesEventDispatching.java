// Stand-in for App Inventor's HandlesEventDispatching, written for this project from its callers.
package com.google.appinventor.components.runtime;

/**
 * Runs the handlers of the events that components fire.
 */
public interface HandlesEventDispatching {
  /**
   * Runs the handler of the event bound under componentName; true when it ran to the end.
   */
  boolean dispatchEvent(final Component component, final String componentName, final String eventName, final Object[] args);

  /**
   * Runs the generic handler, any$Type$Event, of the event.
   */
  void dispatchGenericEvent(final Component component, final String eventName, final boolean notAlreadyHandled, final Object[] args);
}
