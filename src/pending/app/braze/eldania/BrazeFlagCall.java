package app.braze.eldania;

import com.braze.Braze;
import com.braze.storage.b_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of three calls that take a target object and a boolean flag; {@code kind} selects
 * which.
 */
public final class BrazeFlagCall implements Function0 {
  public final int kind;
  public final Object target;
  public final boolean flag;

  public BrazeFlagCall(final boolean flag, final int kind, final  Object target) {
    this.kind = kind;
    this.target = target;
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    // Kinds 0 and 1 cast target to Braze and throw ClassCastException otherwise; other kinds pass
    // it uncast.
    switch (kind) {
      case 0 -> {
        return Braze.r((Braze) target, flag);
      }
      case 1 -> {
        return Braze.C0((Braze) target, flag);
      }
      default -> {
        return b_2.b(target, flag);
      }
    }
  }
}
