/*
 * Captures a Braze instance and a string, and on invoke passes both, in that order, to the static
 * Braze method chosen by kind and returns its result. Kinds 0 to 5 each name one method, and 6 or
 * any other value uses f0.
 */
package app.braze.eldania;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several static Braze calls that take a (Braze, String) pair; {@code kind} selects
 * which.
 */
public final class BrazeStringCall implements Function0 {
  public final int kind;
  public final String key;
  public final Braze braze;

  /**
   * Both constructors fill the same fields and differ only in parameter order, so either one fits
   * a caller's argument layout.
   */
  public BrazeStringCall(final String key, final Braze braze, final int kind) {
    this.kind = kind;
    this.key = key;
    this.braze = braze;
  }

  public BrazeStringCall(final Braze braze, final String key, final int kind) {
    this.kind = kind;
    this.braze = braze;
    this.key = key;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return Braze.e0(braze, key);
      }
      case 1 -> {
        return Braze.V1(braze, key);
      }
      case 2 -> {
        return Braze.T(braze, key);
      }
      case 3 -> {
        return Braze.d1(braze, key);
      }
      case 4 -> {
        return Braze.e(braze, key);
      }
      case 5 -> {
        return Braze.r1(braze, key);
      }
      default -> {
        return Braze.f0(braze, key);
      }
    }
  }
}
