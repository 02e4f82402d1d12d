// Stand-in for Kawa's kawa.standard.Scheme, written for this project from its callers.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import java.util.ArrayList;
import java.util.List;

/**
 * The Scheme language and its apply procedures.
 */
public class Scheme extends Language {
  private static final Scheme INSTANCE = new Scheme();

  /**
   * (apply proc arg... list): proc applied to the args and then the elements of the list.
   */
  public static final Procedure apply = new Procedure() {
    @Override
    public Object applyN(final Object[] args) throws Throwable {
      final List<Object> spread = new ArrayList<>();
      for (int i = 1; i < args.length - 1; i++) {
        spread.add(args[i]);
      }
      for (Object element : (LList)args[args.length - 1]) {
        spread.add(element);
      }
      return ((Procedure)args[0]).applyN(spread.toArray());
    }
  };

  /**
   * (proc arg...): the first argument applied to the others.
   */
  public static final Procedure applyToArgs = new Procedure() {
    @Override
    public Object applyN(final Object[] args) throws Throwable {
      final Object[] rest = new Object[args.length - 1];
      System.arraycopy(args, 1, rest, 0, rest.length);
      return ((Procedure)args[0]).applyN(rest);
    }
  };

  public static Scheme getInstance() {
    return INSTANCE;
  }
}
