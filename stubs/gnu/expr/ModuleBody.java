// Stand-in for Kawa's gnu.expr.ModuleBody, written for this project from its callers.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * The body of a compiled module. Its ModuleMethods call back into the apply methods with
 * themselves, and the module runs the method that the selector names. A call that the module does
 * not take is a wrong number of arguments.
 */
public abstract class ModuleBody {
  public Object apply0(final ModuleMethod method) throws Throwable {
    return this.applyN(method, new Object[0]);
  }

  public Object apply1(final ModuleMethod method, final Object arg1) throws Throwable {
    return this.applyN(method, new Object[] {arg1});
  }

  public Object apply2(final ModuleMethod method, final Object arg1, final Object arg2) throws Throwable {
    return this.applyN(method, new Object[] {arg1, arg2});
  }

  public Object apply3(final ModuleMethod method, final Object arg1, final Object arg2, final Object arg3) throws Throwable {
    return this.applyN(method, new Object[] {arg1, arg2, arg3});
  }

  public Object apply4(final ModuleMethod method, final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
    return this.applyN(method, new Object[] {arg1, arg2, arg3, arg4});
  }

  public Object applyN(final ModuleMethod method, final Object[] args) throws Throwable {
    throw new IllegalArgumentException("call to '" + method.name + "' has the wrong number of arguments (" + args.length + ")");
  }

  /**
   * Ends a module run: puts the saved consumer back and passes on what the run threw, unchecked.
   */
  public static void runCleanup(final CallContext ctx, final Throwable thrown, final Consumer saved) {
    ctx.consumer = saved;
    if (thrown instanceof RuntimeException) {
      throw (RuntimeException)thrown;
    }
    if (thrown instanceof Error) {
      throw (Error)thrown;
    }
    if (thrown != null) {
      throw new RuntimeException(thrown);
    }
  }
}
