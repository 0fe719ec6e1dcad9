/*
 * Captures a single string and a selector; invoke forwards the string to one of thirty static
 * calls and returns that call's result unchanged. Kinds 0 to 12 target the user class, 13 and 14
 * go to top-level helpers, 15 and 16 to the analytics b_2, 17 to 21 to the dust helpers, 22 to 24
 * to configuration classes, 26 and 27 to location classes, and 28 and above to in-app message
 * models.
 */
package app.braze.eldania;

import com.braze.BrazeUser;
import com.braze.analytics.b_2;
import com.braze.communication.dust.g_2;
import com.braze.communication.dust.h_2;
import com.braze.configuration.BrazeConfigurationProvider;
import com.braze.configuration.e_2;
import com.braze.enums.Gender;
import com.braze.k;
import com.braze.location.BrazeInternalLocationApi;
import com.braze.location.GooglePlayLocationUtils;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.n0_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several calls that take a single string argument; {@code kind} selects which.
 */
public final class StringCall implements Function0 {
  public final int kind;
  public final String value;

  public StringCall(final String value, final int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    // The string is passed as is, with no null or empty check here, and any kind from 29 upward,
    // or below 0, reaches the default branch.
    switch (kind) {
      case 0 -> {
        return BrazeUser.L(value);
      }
      case 1 -> {
        return BrazeUser.A(value);
      }
      case 2 -> {
        return BrazeUser.u(value);
      }
      case 3 -> {
        return BrazeUser.n(value);
      }
      case 4 -> {
        return BrazeUser.c0(value);
      }
      case 5 -> {
        return BrazeUser.H(value);
      }
      case 6 -> {
        return BrazeUser.l(value);
      }
      case 7 -> {
        return BrazeUser.s(value);
      }
      case 8 -> {
        return BrazeUser.d(value);
      }
      case 9 -> {
        return BrazeUser.C(value);
      }
      case 10 -> {
        return BrazeUser.w(value);
      }
      case 11 -> {
        return BrazeUser.P(value);
      }
      case 12 -> {
        return BrazeUser.h(value);
      }
      case 13 -> {
        return k.a(value);
      }
      case 14 -> {
        return n0_2.a(value);
      }
      case 15 -> {
        // The short name b_2 here means com.braze.analytics.b_2, as fixed by the import, while the
        // default branch spells out com.braze.models.inappmessage.b_2 because that class shares
        // the short name.
        return b_2.e(value);
      }
      case 16 -> {
        return b_2.f(value);
      }
      case 17 -> {
        return g_2.a(value);
      }
      case 18 -> {
        return h_2.c(value);
      }
      case 19 -> {
        return h_2.a(value);
      }
      case 20 -> {
        return h_2.b(value);
      }
      case 21 -> {
        return h_2.d(value);
      }
      case 22 -> {
        return BrazeConfigurationProvider.r(value);
      }
      case 23 -> {
        return e_2.a(value);
      }
      case 24 -> {
        return e_2.c(value);
      }
      case 25 -> {
        return ((Gender.Companion) null).a(value);
      }
      case 26 -> {
        return BrazeInternalLocationApi.g(value);
      }
      case 27 -> {
        return GooglePlayLocationUtils.p(value);
      }
      case 28 -> {
        return InAppMessageHtmlBase.o(value);
      }
      default -> {
        return com.braze.models.inappmessage.b_2.a(value);
      }
    }
  }
}
