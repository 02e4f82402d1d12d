// Stand-in for Kawa's gnu.mapping.SimpleSymbol, written for this project from its callers.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * A symbol with no namespace. readResolve gives the one interned symbol of the name.
 */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentMap<String, SimpleSymbol> INTERNED = new ConcurrentHashMap<>();

  public SimpleSymbol(final String name) {
    super(name);
  }

  /**
   * Returns the interned symbol of this name, this one when it is the first.
   */
  public Object readResolve() {
    final SimpleSymbol interned = INTERNED.putIfAbsent(this.getName(), this);
    return (interned == null) ? this : interned;
  }
}
