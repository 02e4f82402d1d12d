// Stand-in for Kawa's gnu.lists.Pair, written for this project from its callers.
package gnu.lists;

/**
 * A cons cell.
 */
public class Pair extends LList {
  Object car;
  Object cdr;

  protected Pair(final Object car, final Object cdr) {
    this.car = car;
    this.cdr = cdr;
  }

  public static Pair make(final Object car, final Object cdr) {
    return new Pair(car, cdr);
  }

  public Object getCar() {
    return this.car;
  }

  public Object getCdr() {
    return this.cdr;
  }
}
