package app.braze.eldania;

import com.braze.Braze;
import com.braze.managers.m_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two calls that take a single Throwable; {@code kind} selects which.
 */
public final class ErrorCall implements Function0 {
  public final int kind;
  public final Throwable error;

  public ErrorCall(final int kind, final Throwable error) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 picks the Braze call; every other value falls to the manager call.
    switch (kind) {
      case 0 -> {
        return Braze.t(error);
      }
      default -> {
        return m_2.b(error);
      }
    }
  }
}
