// Stand-in for Kawa's gnu.mapping.Values, written for this project from its callers.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Writing results to a consumer.
 */
public final class Values {
  private Values() {
  }

  public static void writeValues(final Object value, final Consumer out) {
    out.writeObject(value);
  }
}
