/*
 * Stores an owner, an argument and a long, and on invoke casts owner and argument to the pair the
 * chosen call needs before passing the long along. The long's position varies: it comes last for
 * kinds 0, 2 and 3 and in the middle for kind 1 and the default.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.models.response.d_2;
import com.braze.requests.framework.e_2;
import com.braze.requests.framework.g_2;
import com.braze.requests.framework.h_2;
import com.braze.requests.framework.i_2;
import com.braze.requests.framework.queue.c_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several calls that take an owner, an argument and a long value; {@code kind}
 * selects which.
 */
public final class TimedCall implements Function0 {
  public final int kind;
  public final Object owner;
  public final Object argument;
  public final long timeout;

  public TimedCall(final Object owner, final Object argument, final long timeout, final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.argument = argument;
    this.timeout = timeout;
  }

  /**
   * Differs from the first constructor only in parameter order and in the h_2 owner type, which
   * matches the owner cast in kinds 1, 3 and the default.
   */
  public TimedCall(final h_2 owner, final long timeout, final Object argument, final int kind) {
    this.kind = kind;
    this.owner = owner;
    this.timeout = timeout;
    this.argument = argument;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return Braze.t2((Braze) owner, (String) argument, timeout);
      }
      case 1 -> {
        // Kinds 1 and 2 both call e_2.a, but they reach different overloads, picked by the
        // argument types after the casts.
        return e_2.a((h_2) owner, timeout, (d_2) argument);
      }
      case 2 -> {
        return e_2.a((g_2) owner, (h_2) argument, timeout);
      }
      case 3 -> {
        return h_2.a((h_2) owner, (i_2) argument, timeout);
      }
      default -> {
        return c_2.a((h_2) owner, timeout, (h_2) argument);
      }
    }
  }
}
