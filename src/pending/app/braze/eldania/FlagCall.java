/*
 * Captures one boolean and a selector, and invoke forwards the boolean to the chosen static method
 * and returns that method's result unchanged. Kinds 0 to 3 go to Braze, 4 to 6 go to the in-app
 * message manager base, 7 goes to the default image loader, 8 to 10 go to the geofence manager,
 * and anything else goes to a0_2.a.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.images.DefaultBrazeImageLoader;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.storage.a0_2;
import com.braze.ui.inappmessage.InAppMessageManagerBase;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several calls that take a single boolean; {@code kind} selects which.
 */
public final class FlagCall implements Function0 {
  public final int kind;
  public final boolean flag;

  public FlagCall(final int kind, final boolean flag) {
    this.kind = kind;
    this.flag = flag;
  }

  @Override
  public final Object invoke() {
    // Out-of-range kinds such as 11 or -1 are not rejected; they fall through to the default
    // branch.
    switch (kind) {
      case 0 -> {
        return Braze.X0(flag);
      }
      case 1 -> {
        return Braze.r2(flag);
      }
      case 2 -> {
        return Braze.Y0(flag);
      }
      case 3 -> {
        return Braze.Companion.c(flag);
      }
      case 4 -> {
          return InAppMessageManagerBase.e(flag);
      }
      case 5 -> {
        return InAppMessageManagerBase.i(flag);
      }
      case 6 -> {
        return InAppMessageManagerBase.j(flag);
      }
      case 7 -> {
        return DefaultBrazeImageLoader.l(flag);
      }
      case 8 -> {
        return BrazeGeofenceManager.y(flag);
      }
      case 9 -> {
        return BrazeGeofenceManager.c(flag);
      }
      case 10 -> {
        return BrazeGeofenceManager.e(flag);
      }
      default -> {
        return a0_2.a(flag);
      }
    }
  }
}
