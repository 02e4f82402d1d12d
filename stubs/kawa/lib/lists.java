// Stand-in for Kawa's kawa.lib.lists, written for this project from its callers.
package kawa.lib;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;

/**
 * Scheme's list procedures.
 */
public final class lists {
  public static final Procedure car = new Part(0, true);
  public static final Procedure cdr = new Part(1, false);
  public static final Procedure cadr = new Part(1, true);
  public static final Procedure caddr = new Part(2, true);
  public static final Procedure cadddr = new Part(3, true);

  private lists() {
  }

  public static Pair cons(final Object car, final Object cdr) {
    return Pair.make(car, cdr);
  }

  /**
   * A new list of the elements in reverse order.
   */
  public static LList reverse(final LList list) {
    LList reversed = LList.Empty;
    for (Object element : list) {
      reversed = Pair.make(element, reversed);
    }
    return reversed;
  }

  /**
   * c[ad]*r: the list after the given number of cdrs, then its car where asked.
   */
  private static final class Part extends Procedure {
    private final int cdrs;
    private final boolean takesCar;

    Part(final int cdrs, final boolean takesCar) {
      this.cdrs = cdrs;
      this.takesCar = takesCar;
    }

    @Override
    public Object applyN(final Object[] args) {
      Object rest = args[0];
      for (int i = 0; i < this.cdrs; i++) {
        rest = ((Pair)rest).getCdr();
      }
      return this.takesCar ? ((Pair)rest).getCar() : rest;
    }
  }
}
