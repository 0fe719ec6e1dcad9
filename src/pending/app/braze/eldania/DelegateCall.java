/*
 * Wraps another Function0 and, on invoke, passes that object to one static call without invoking
 * it here, then returns that call's result. Kind 0 uses t_2.a, kind 1 uses v_2.a, and every other
 * value goes to BrazeLogger.b.
 */
package app.braze.eldania;

import com.braze.support.BrazeLogger;
import com.braze.t_2;
import com.braze.v_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of three calls that take another Function0; {@code kind} selects which.
 */
public final class DelegateCall implements Function0 {
  public final int kind;
  public final Function0 delegate;

  public DelegateCall(final Function0 delegate, final int kind) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return t_2.a(delegate);
      }
      case 1 -> {
        return v_2.a(delegate);
      }
      default -> {
        return BrazeLogger.b(delegate);
      }
    }
  }
}
