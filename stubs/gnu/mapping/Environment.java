// Stand-in for Kawa's gnu.mapping.Environment, written for this project from its callers.
package gnu.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * A named table of bindings from symbols to values.
 */
public class Environment {
  private final String name;
  private final Map<Symbol, Object> bindings = new HashMap<>();

  protected Environment(final String name) {
    this.name = name;
  }

  public static Environment make(final String name) {
    return new Environment(name);
  }

  public void put(final Symbol symbol, final Object value) {
    this.bindings.put(symbol, value);
  }

  public boolean isBound(final Symbol symbol) {
    return this.bindings.containsKey(symbol);
  }

  /**
   * Returns the bound value; an unbound symbol is an error.
   */
  public Object get(final Symbol symbol) {
    if (!this.bindings.containsKey(symbol)) {
      throw new IllegalStateException("unbound location " + symbol + " in " + this);
    }
    return this.bindings.get(symbol);
  }

  @Override
  public String toString() {
    return "#<environment " + this.name + ">";
  }
}
