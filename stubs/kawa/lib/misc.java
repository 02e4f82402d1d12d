// Stand-in for Kawa's kawa.lib.misc, written for this project from its callers.
package kawa.lib;

import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import kawa.lang.Promise;

/**
 * Symbols and promises.
 */
public final class misc {
  private misc() {
  }

  /**
   * The interned symbol of the name.
   */
  public static SimpleSymbol string$To$Symbol(final CharSequence name) {
    return (SimpleSymbol)new SimpleSymbol(name.toString()).readResolve();
  }

  public static String symbol$To$String(final Symbol symbol) {
    return symbol.getName();
  }

  /**
   * The promise's value, or the argument itself when it is no promise.
   */
  public static Object force(final Object arg) throws Throwable {
    return (arg instanceof Promise) ? ((Promise)arg).force() : arg;
  }
}
