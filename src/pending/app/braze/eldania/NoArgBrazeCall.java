/*
 * Holds only a selector; invoke maps it through a switch expression to one of thirty no-argument
 * static Braze methods and returns the chosen method's result directly.
 */
package app.braze.eldania;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several no-argument static Braze calls; {@code kind} selects which.
 */
public final class NoArgBrazeCall implements Function0 {
  public final int kind;

  public NoArgBrazeCall(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Explicit cases cover 0 to 28, and 29 or any value outside that range, negatives included,
    // yields Braze.H1. The instance has no other state, so two instances with the same kind make
    // the same call.
    return switch (kind) {
      case 0 -> Braze.X1();
      case 1 -> Braze.C();
      case 2 -> Braze.q0();
      case 3 -> Braze.c1();
      case 4 -> Braze.R0();
      case 5 -> Braze.o2();
      case 6 -> Braze.E();
      case 7 -> Braze.Y2();
      case 8 -> Braze.h0();
      case 9 -> Braze.b();
      case 10 -> Braze.h();
      case 11 -> Braze.p0();
      case 12 -> Braze.Q();
      case 13 -> Braze.B();
      case 14 -> Braze.L0();
      case 15 -> Braze.q2();
      case 16 -> Braze.L2();
      case 17 -> Braze.W1();
      case 18 -> Braze.i2();
      case 19 -> Braze.Q2();
      case 20 -> Braze.X2();
      case 21 -> Braze.M0();
      case 22 -> Braze.W0();
      case 23 -> Braze.k1();
      case 24 -> Braze.K1();
      case 25 -> Braze.a();
      case 26 -> Braze.O0();
      case 27 -> Braze.Z();
      case 28 -> Braze.N0();
      default -> Braze.H1();
    };
  }
}
