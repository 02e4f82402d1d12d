// Stand-in for Kawa's gnu.lists.PairWithPosition, written for this project from its callers.
package gnu.lists;

/**
 * A pair that remembers where in a source file it was read.
 */
public class PairWithPosition extends Pair {
  private final String fileName;
  private final int position;

  protected PairWithPosition(final Object car, final Object cdr, final String fileName, final int position) {
    super(car, cdr);
    this.fileName = fileName;
    this.position = position;
  }

  public static PairWithPosition make(final Object car, final Object cdr, final String fileName, final int position) {
    return new PairWithPosition(car, cdr, fileName, position);
  }
}
