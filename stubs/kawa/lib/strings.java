// Stand-in for Kawa's kawa.lib.strings, written for this project from its callers.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/**
 * Scheme's string procedures.
 */
public class strings extends ModuleBody {
  /**
   * (string-append string...), taking any number of strings.
   */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(new strings(), 1, "string-append", -4096);

  /**
   * The strings joined in order.
   */
  public static FString stringAppend(final Object... args) {
    final StringBuilder joined = new StringBuilder();
    for (Object arg : args) {
      joined.append((CharSequence)arg);
    }
    return new FString(joined.toString());
  }

  @Override
  public Object applyN(final ModuleMethod method, final Object[] args) {
    return stringAppend(args);
  }
}
