package app.braze.eldania;

import com.braze.BrazeActivityLifecycleCallbackListener;

import java.util.Set;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two lifecycle listener calls that take a set of classes; {@code kind} selects
 * which.
 */
public final class TypesCall implements Function0 {
  public final int kind;
  public final Set<Class<?>> types;

  public TypesCall(final Set<Class<?>> types, final int kind) {
    this.kind = kind;
    this.types = types;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 picks the first call; every other value falls to the second.
    switch (kind) {
      case 0 -> {
        return BrazeActivityLifecycleCallbackListener.d(types);
      }
      default -> {
        return BrazeActivityLifecycleCallbackListener.k(types);
      }
    }
  }
}
