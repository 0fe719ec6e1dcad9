/*
 * Captures a string and an int and forwards them to one of three static calls on invoke, returning
 * that call's result. The argument order differs by call: kinds 0 and 2 put the int first, while
 * kind 1 puts the string first.
 */
package app.braze.eldania;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;
import com.braze.support.BrazeFileUtils;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of three calls that take a string and an int; {@code kind} selects which.
 */
public final class NameCountCall implements Function0 {
  public final int kind;
  public final String name;
  public final int limit;

  /**
   * Fixes kind at 2, the default branch, which calls BrazeFileUtils.f with the int first.
   */
  public NameCountCall(final int limit, final String name) {
    this.kind = 2;
    this.limit = limit;
    this.name = name;
  }

  public NameCountCall(final String name, final int limit, final int kind) {
    this.kind = kind;
    this.name = name;
    this.limit = limit;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return BrazeUser.K(limit, name);
      }
      case 1 -> {
        return a_2.b(name, limit);
      }
      default -> {
        return BrazeFileUtils.f(limit, name);
      }
    }
  }
}
