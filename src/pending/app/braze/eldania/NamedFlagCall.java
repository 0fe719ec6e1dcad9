package app.braze.eldania;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of three calls that take a (String name, boolean flag) pair; {@code kind} selects
 * which.
 */
public final class NamedFlagCall implements Function0 {
  public final int kind;
  public final String name;
  public final boolean enabled;

  public NamedFlagCall(final int kind, final String name, final boolean enabled) {
    this.kind = kind;
    this.name = name;
    this.enabled = enabled;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 and 1 go to Braze; any other value goes to the notification utilities.
    switch (kind) {
      case 0 -> {
        return Braze.H0(name, enabled);
      }
      case 1 -> {
        return Braze.v1(name, enabled);
      }
      default -> {
        return BrazeNotificationUtils.n(name, enabled);
      }
    }
  }
}
