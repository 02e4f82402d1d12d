// Stand-in for Kawa's gnu.expr.Language, written for this project from its callers.
package gnu.expr;

/**
 * A language the runtime evaluates in; setDefaults makes one the current language.
 */
public abstract class Language {
  private static Language current;

  public static void setDefaults(final Language language) {
    current = language;
  }
}
