/*
 * Stores a Class and a selector and, when invoked, hands the class to one static method and
 * returns its result. Kinds 0 and 1 go to Braze, 2 and 3 go to d_2, and any other value goes to
 * d_2.c.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.events.d_2;

import kotlin.jvm.functions.Function0;

/**
 * Adapts operations that take a single {@link Class} argument as no-arg eldania.
 */
public final class ClassCall implements Function0 {
  public final int kind;
  public final Class<?> clazz;

  public ClassCall(final int kind, final Class<?> clazz) {
    this.kind = kind;
    this.clazz = clazz;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return Braze.u(clazz);
      }
      case 1 -> {
        return Braze.b0(clazz);
      }
      case 2 -> {
        return d_2.d(clazz);
      }
      case 3 -> {
        return d_2.b(clazz);
      }
      default -> {
        return d_2.c(clazz);
      }
    }
  }
}
