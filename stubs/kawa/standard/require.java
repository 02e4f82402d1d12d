// Stand-in for Kawa's kawa.standard.require, written for this project from its callers.
package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * Finding a module's instance by its class name.
 */
public final class require {
  private require() {
  }

  /**
   * The registered instance of the module, made and registered on first use.
   */
  public static Object find(final String className) {
    Object module = ModuleInfo.find(className);
    if (module == null) {
      try {
        module = Class.forName(className).getDeclaredConstructor().newInstance();
      }
      catch (ReflectiveOperationException exception) {
        throw new IllegalStateException("no module " + className, exception);
      }
      ModuleInfo.register(module);
    }
    return module;
  }
}
