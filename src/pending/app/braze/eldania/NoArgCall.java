/*
 * Keeps a selector and nothing else; invoke uses a switch expression to pick one no-argument call
 * and return its result. Kinds 0 to 20 go through Braze.Companion, 21 to 24 are static calls on
 * the lifecycle listener class, 26 goes to the boot receiver, and 27, 28 and the default go to
 * BrazeUser.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.BrazeActivityLifecycleCallbackListener;
import com.braze.BrazeBootReceiver;
import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several no-argument Braze calls; {@code kind} selects which.
 */
public final class NoArgCall implements Function0 {
  public final int kind;

  public NoArgCall(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // Because this is a switch expression, each arm's value is that method's return value and
    // exactly one call runs. Any kind above 28 or below 0 reaches BrazeUser.X.
    return switch (kind) {
      case 0 -> Braze.Companion.d();
      case 1 -> Braze.Companion.q();
      case 2 -> Braze.Companion.k();
      case 3 -> Braze.Companion.p();
      case 4 -> Braze.Companion.z();
      case 5 -> Braze.Companion.C();
      case 6 -> Braze.Companion.l();
      case 7 -> Braze.Companion.a();
      case 8 -> Braze.Companion.n();
      case 9 -> Braze.Companion.e();
      case 10 -> Braze.Companion.h();
      case 11 -> Braze.Companion.t();
      case 12 -> Braze.Companion.y();
      case 13 -> Braze.Companion.v();
      case 14 -> Braze.Companion.D();
      case 15 -> Braze.Companion.F();
      case 16 -> Braze.Companion.x();
      case 17 -> Braze.Companion.s();
      case 18 -> Braze.Companion.i();
      case 19 -> Braze.Companion.m();
      case 20 -> Braze.Companion.f();
      case 21 -> BrazeActivityLifecycleCallbackListener.c();
      case 22 -> BrazeActivityLifecycleCallbackListener.l();
      case 23 -> BrazeActivityLifecycleCallbackListener.i();
      case 24 -> BrazeActivityLifecycleCallbackListener.b();
      case 25 -> ((BrazeActivityLifecycleCallbackListener.Companion) null).a();
      case 26 -> BrazeBootReceiver.a();
      case 27 -> BrazeUser.t();
      case 28 -> BrazeUser.I();
      default -> BrazeUser.X();
    };
  }
}
