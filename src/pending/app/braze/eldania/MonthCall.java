/*
 * Keeps an object and two ints and, on invoke, casts the object for the chosen call: a Month for
 * kind 0, a requests.util b_2 for kind 1, and BitmapFactory.Options for every other kind.
 */
package app.braze.eldania;

import android.graphics.BitmapFactory;

import com.braze.BrazeUser;
import com.braze.enums.Month;
import com.braze.support.BrazeImageUtils;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of three calls that take an object and two ints; {@code kind} selects which.
 */
public final class MonthCall implements Function0 {
  public final int kind;
  public final int index;
  public final Object source;
  public final int size;

  /**
   * Always builds kind 0, whose call places the ints around the Month in the order index, Month,
   * size.
   */
  public MonthCall(final int index, final Month source, final int size) {
    this.kind = 0;
    this.index = index;
    this.source = source;
    this.size = size;
  }

  /**
   * Nothing is checked here, so a source that does not match the kind fails with
   * ClassCastException only when invoke runs.
   */
  public MonthCall(final Object source, final int index, final int size, final int kind) {
    this.kind = kind;
    this.source = source;
    this.index = index;
    this.size = size;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return BrazeUser.z(index, (Month) source, size);
      }
      case 1 -> {
        return com.braze.requests.util.b_2.a((com.braze.requests.util.b_2) source, index, size);
      }
      default -> {
        return BrazeImageUtils.r((BitmapFactory.Options) source, index, size);
      }
    }
  }
}
