// Stand-in for Kawa's gnu.expr.ModuleInfo, written for this project from its callers.
package gnu.expr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registry of module instances, by class name.
 */
public final class ModuleInfo {
  private static final Map<String, Object> INSTANCES = new ConcurrentHashMap<>();

  private ModuleInfo() {
  }

  public static void register(final Object module) {
    INSTANCES.put(module.getClass().getName(), module);
  }

  /**
   * The registered instance of the class, or null.
   */
  public static Object find(final String className) {
    return INSTANCES.get(className);
  }
}
