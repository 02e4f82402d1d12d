// Stand-in for Kawa's gnu.math.IntNum, written for this project from its callers: integers that
// fit in 64 bits.
package gnu.math;

/**
 * An exact integer.
 */
public class IntNum extends Number {
  private final long value;

  private IntNum(final long value) {
    this.value = value;
  }

  public static IntNum make(final int value) {
    return new IntNum(value);
  }

  /**
   * The integer of the given 32-bit words, least significant first, the last word giving the sign.
   * So {0xFF00FFFF, 0} is 4278255615.
   */
  public static IntNum make(final int[] words) {
    long value = words[words.length - 1];
    for (int i = words.length - 2; i >= 0; i--) {
      value = (value << 32) | (words[i] & 0xFFFFFFFFL);
    }
    return new IntNum(value);
  }

  @Override
  public int intValue() {
    return (int)this.value;
  }

  @Override
  public long longValue() {
    return this.value;
  }

  @Override
  public float floatValue() {
    return this.value;
  }

  @Override
  public double doubleValue() {
    return this.value;
  }

  @Override
  public boolean equals(final Object other) {
    return other instanceof IntNum && ((IntNum)other).value == this.value;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(this.value);
  }

  @Override
  public String toString() {
    return Long.toString(this.value);
  }
}
