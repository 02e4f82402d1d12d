// Stand-in for Kawa's gnu.kawa.functions.IsEqual, written for this project from its callers.
package gnu.kawa.functions;

import java.util.Objects;

/**
 * Scheme's equal?: strings by their characters, other values by equals.
 */
public final class IsEqual {
  private IsEqual() {
  }

  public static boolean apply(final Object first, final Object second) {
    if (first instanceof CharSequence && second instanceof CharSequence) {
      return first.toString().equals(second.toString());
    }
    return Objects.equals(first, second);
  }
}
