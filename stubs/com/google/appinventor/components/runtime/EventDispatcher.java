// Stand-in for App Inventor's EventDispatcher, written for this project from its callers.
package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Hands the events that components fire to the handlers that their forms registered.
 */
public final class EventDispatcher {
  /**
   * For each delegate, the component names registered for each event name.
   */
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> REGISTRIES = new WeakHashMap<>();

  private EventDispatcher() {
  }

  public static synchronized void registerEventForDelegation(final HandlesEventDispatching delegate, final String componentName, final String eventName) {
    REGISTRIES.computeIfAbsent(delegate, d -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  public static synchronized void unregisterEventForDelegation(final HandlesEventDispatching delegate, final String componentName, final String eventName) {
    final Set<String> names = REGISTRIES.getOrDefault(delegate, new HashMap<>()).get(eventName);
    if (names != null) {
      names.remove(componentName);
    }
  }

  /**
   * Hands the event to the component's delegate under each name registered for it, then to the
   * generic handler, telling it whether a named handler took the event. True when one did.
   */
  public static boolean dispatchEvent(final Component component, final String eventName, final Object... args) {
    final HandlesEventDispatching delegate = component.getDispatchDelegate();
    final Set<String> names;
    synchronized (EventDispatcher.class) {
      names = new LinkedHashSet<>(REGISTRIES.getOrDefault(delegate, new HashMap<>()).getOrDefault(eventName, new LinkedHashSet<>()));
    }
    boolean handled = false;
    for (String componentName : names) {
      handled |= delegate.dispatchEvent(component, componentName, eventName, args);
    }
    delegate.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  public static String makeFullEventName(final String componentName, final String eventName) {
    return componentName + "$" + eventName;
  }
}
