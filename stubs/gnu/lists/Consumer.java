// Stand-in for Kawa's gnu.lists.Consumer, written for this project from its callers.
package gnu.lists;

/**
 * Receives the values that a module body writes.
 */
public interface Consumer {
  void writeObject(final Object value);
}
