/*
 * Holds only a selector; invoke runs one of thirty no-argument static calls and returns its
 * result. Kinds 0 to 16 call BrazeUser, 17 and 18 go to f_2, 19 to z_2, 20 to 23 to the
 * communication package, and 24 onward to its dust subpackage.
 */
package app.braze.eldania;

import com.braze.BrazeUser;
import com.braze.communication.e_2;
import com.braze.communication.g_2;
import com.braze.communication.dust.c_2;
import com.braze.f_2;
import com.braze.z_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several no-argument calls; {@code kind} selects which.
 */
public final class UserCall implements Function0 {
  public final int kind;

  public UserCall(final int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    // There is no range check, so kind 29, 100 or -1 all reach the default branch and call dust
    // g_2.e.
    switch (kind) {
      case 0 -> {
        return BrazeUser.g0();
      }
      case 1 -> {
        return BrazeUser.Q();
      }
      case 2 -> {
        return BrazeUser.g();
      }
      case 3 -> {
        return BrazeUser.o();
      }
      case 4 -> {
        return BrazeUser.p();
      }
      case 5 -> {
        return BrazeUser.M();
      }
      case 6 -> {
        return BrazeUser.a();
      }
      case 7 -> {
        return BrazeUser.J();
      }
      case 8 -> {
        return BrazeUser.m();
      }
      case 9 -> {
        return BrazeUser.e();
      }
      case 10 -> {
        return BrazeUser.S();
      }
      case 11 -> {
        return BrazeUser.Y();
      }
      case 12 -> {
        return BrazeUser.v();
      }
      case 13 -> {
        return BrazeUser.T();
      }
      case 14 -> {
        return BrazeUser.e0();
      }
      case 15 -> {
        return BrazeUser.y();
      }
      case 16 -> {
        return BrazeUser.N();
      }
      case 17 -> {
        return f_2.a();
      }
      case 18 -> {
        return f_2.b();
      }
      case 19 -> {
        return z_2.a();
      }
      case 20 -> {
        // Here e_2 and g_2 are the communication-package classes named by the imports, not the
        // dust ones.
        return e_2.a();
      }
      case 21 -> {
        return e_2.b();
      }
      case 22 -> {
        return g_2.a();
      }
      case 23 -> {
        return g_2.b();
      }
      case 24 -> {
        return c_2.a();
      }
      case 25 -> {
        // This call is fully qualified because the imported short name g_2 already refers to
        // com.braze.communication.g_2; kinds 25 to 28 and the default all use the dust class.
        return com.braze.communication.dust.g_2.a();
      }
      case 26 -> {
        return com.braze.communication.dust.g_2.d();
      }
      case 27 -> {
        return com.braze.communication.dust.g_2.b();
      }
      case 28 -> {
        return com.braze.communication.dust.g_2.c();
      }
      default -> {
        return com.braze.communication.dust.g_2.e();
      }
    }
  }
}
