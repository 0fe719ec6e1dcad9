package app.braze.eldania;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two Braze calls that take an event class, a subscriber and a flag; {@code kind}
 * selects which.
 */
public final class SubscriberCall implements Function0 {
  /**
   * Kind 0 selects one call and any other value the second; it is fixed at construction.
   */
  public final int kind;
  public final Class eventClass;
  public final IEventSubscriber subscriber;
  public final boolean flag;

  public SubscriberCall(
      final Class eventClass,
      final IEventSubscriber subscriber, final boolean flag, final int kind) {
    this.kind = kind;
    this.eventClass = eventClass;
    this.subscriber = subscriber;
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 picks the first call; every other value, including negatives, falls to the
    // second.
    switch (kind) {
      case 0 -> {
        return Braze.n0(eventClass, subscriber, flag);
      }
      default -> {
        return Braze.J0(eventClass, subscriber, flag);
      }
    }
  }
}
