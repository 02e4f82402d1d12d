// Stand-in for Kawa's gnu.lists.LList, written for this project from its callers.
package gnu.lists;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A Scheme list: Empty, or a chain of Pairs that ends in Empty.
 */
public class LList implements Iterable<Object> {
  public static final LList Empty = new LList();

  protected LList() {
  }

  public static LList list2(final Object first, final Object second) {
    return Pair.make(first, Pair.make(second, Empty));
  }

  public static LList list3(final Object first, final Object second, final Object third) {
    return Pair.make(first, list2(second, third));
  }

  public static LList list4(final Object first, final Object second, final Object third, final Object fourth) {
    return Pair.make(first, list3(second, third, fourth));
  }

  /**
   * The elements of args from start on, as a list.
   */
  public static LList makeList(final Object[] args, final int start) {
    LList list = Empty;
    for (int i = args.length; --i >= start; ) {
      list = Pair.make(args[i], list);
    }
    return list;
  }

  /**
   * Reverses the list by turning its own pairs around.
   */
  public static LList reverseInPlace(final Object list) {
    LList reversed = Empty;
    Object rest = list;
    while (rest != Empty) {
      final Pair pair = (Pair)rest;
      rest = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  @Override
  public Iterator<Object> iterator() {
    return new Iterator<Object>() {
      private Object rest = LList.this;

      @Override
      public boolean hasNext() {
        return this.rest != Empty;
      }

      @Override
      public Object next() {
        if (this.rest == Empty) {
          throw new NoSuchElementException();
        }
        final Pair pair = (Pair)this.rest;
        this.rest = pair.cdr;
        return pair.car;
      }
    };
  }
}
