// Stand-in for Kawa's gnu.kawa.functions.Format, written for this project from its callers: the
// ~A directive only.
package gnu.kawa.functions;

/**
 * Formatting in the manner of Common Lisp's format.
 */
public final class Format {
  private Format() {
  }

  /**
   * args[0] is the format; each ~A in it shows the next of the other args, ~~ a tilde.
   */
  public static String formatToString(final int column, final Object... args) {
    final String format = args[0].toString();
    final StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      final char c = format.charAt(i);
      if (c == '~' && i + 1 < format.length()) {
        final char directive = format.charAt(++i);
        if (directive == 'A' || directive == 'a') {
          out.append(args[next++]);
          continue;
        }
        if (directive != '~') {
          throw new IllegalArgumentException("unsupported directive ~" + directive);
        }
      }
      out.append(c);
    }
    return out.toString();
  }
}
