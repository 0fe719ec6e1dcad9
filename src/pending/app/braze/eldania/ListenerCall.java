/*
 * Holds a lifecycle listener and a selector; invoke passes the listener to a static method on the
 * listener's own class and returns the result, using j for kind 0 and h for every other value,
 * negatives included.
 */
package app.braze.eldania;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two calls that take the lifecycle listener; {@code kind} selects which.
 */
public final class ListenerCall implements Function0 {
  public final int kind;
  public final BrazeActivityLifecycleCallbackListener listener;

  public ListenerCall(final BrazeActivityLifecycleCallbackListener listener, final int kind) {
    this.kind = kind;
    this.listener = listener;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return BrazeActivityLifecycleCallbackListener.j(listener);
      }
      default -> {
        return BrazeActivityLifecycleCallbackListener.h(listener);
      }
    }
  }
}
