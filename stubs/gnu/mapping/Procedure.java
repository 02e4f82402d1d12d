// Stand-in for Kawa's gnu.mapping.Procedure, written for this project from its callers: the
// members that Screen1 and the other stand-ins call, nothing more.
package gnu.mapping;

/**
 * Something that can be applied to arguments. The fixed-arity calls go through applyN unless a
 * subclass takes them itself.
 */
public abstract class Procedure {
  /**
   * Applies this procedure to any number of arguments.
   */
  public abstract Object applyN(final Object[] args) throws Throwable;

  public Object apply0() throws Throwable {
    return this.applyN(new Object[0]);
  }

  public Object apply1(final Object arg1) throws Throwable {
    return this.applyN(new Object[] {arg1});
  }

  public Object apply2(final Object arg1, final Object arg2) throws Throwable {
    return this.applyN(new Object[] {arg1, arg2});
  }

  public Object apply3(final Object arg1, final Object arg2, final Object arg3) throws Throwable {
    return this.applyN(new Object[] {arg1, arg2, arg3});
  }

  public Object apply4(final Object arg1, final Object arg2, final Object arg3, final Object arg4) throws Throwable {
    return this.applyN(new Object[] {arg1, arg2, arg3, arg4});
  }
}
