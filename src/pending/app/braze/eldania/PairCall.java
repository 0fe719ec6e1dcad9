/*
 * Bundles two values and a boolean; invoke casts the values to the types the chosen call expects
 * and returns its result. The first field is declared Serializable, which String and Throwable
 * both implement, so one field serves every kind.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.managers.y_2;
import com.braze.models.o_2;
import com.braze.models.outgoing.event.a_2;

import java.io.Serializable;
import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several calls that take two values and a boolean; {@code kind} selects which.
 */
public final class PairCall implements Function0 {
  public final int kind;
  public final Serializable first;
  public final Object second;
  public final boolean enabled;

  /**
   * Sets kind 2, which calls y_2.a with the boolean moved to the front, in the order enabled,
   * first, second.
   */
  public PairCall(final String first, final String second, final boolean enabled) {
    this.kind = 2;
    this.enabled = enabled;
    this.first = first;
    this.second = second;
  }

  /**
   * The casts happen in invoke, not here: kind 0 needs a String and a Set, 1 a String and a Braze,
   * 2 two Strings, and 3 or above a Throwable and an o_2.
   */
  public PairCall(final Serializable first, final Object second, final boolean enabled, final int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return Braze.H((String) first, (Set) second, enabled);
      }
      case 1 -> {
        return Braze.d((String) first, (Braze) second, enabled);
      }
      case 2 -> {
        return y_2.a(enabled, (String) first, (String) second);
      }
      default -> {
        return a_2.b((Throwable) first, (o_2) second, enabled);
      }
    }
  }
}
