// Stand-in for Kawa's gnu.mapping.Symbol, written for this project from its callers.
package gnu.mapping;

/**
 * A named symbol. Symbols are compared by identity, so each name has one interned instance.
 */
public abstract class Symbol {
  private final String name;

  protected Symbol(final String name) {
    this.name = name;
  }

  public String getName() {
    return this.name;
  }

  @Override
  public String toString() {
    return this.name;
  }
}
