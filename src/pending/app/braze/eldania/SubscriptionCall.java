package app.braze.eldania;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two user calls that take a notification subscription type; {@code kind} selects
 * which.
 */
public final class SubscriptionCall implements Function0 {
  /**
   * Kind 0 selects one call and any other value the second.
   */
  public final int kind;
  public final NotificationSubscriptionType type;

  public SubscriptionCall(final NotificationSubscriptionType type, final int kind) {
    this.kind = kind;
    this.type = type;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 picks the first call; every other value falls to the second.
    switch (kind) {
      case 0 -> {
        return BrazeUser.F(type);
      }
      default -> {
        return BrazeUser.D(type);
      }
    }
  }
}
