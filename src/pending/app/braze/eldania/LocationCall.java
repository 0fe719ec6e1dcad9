/*
 * Stores a target plus two doubles and, on invoke, casts the target to the type the chosen call
 * needs: a String for kinds 0 and 1, and a Braze for every other kind.
 */
package app.braze.eldania;

import com.braze.Braze;
import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of three calls that take a target and two doubles; {@code kind} selects which.
 */
public final class LocationCall implements Function0 {
  public final int kind;
  public final Object target;
  public final double latitude;
  public final double longitude;

  /**
   * Fixes kind at 2, the default branch, so the Braze target matches Braze.j0, which takes the two
   * doubles before the target.
   */
  public LocationCall(final double latitude, final double longitude, final Braze target) {
    this.kind = 2;
    this.latitude = latitude;
    this.longitude = longitude;
    this.target = target;
  }

  /**
   * Kind should be 0 or 1 here, because any other kind casts this String to Braze inside invoke
   * and throws ClassCastException.
   */
  public LocationCall(final String target, final double latitude, final double longitude, final int kind) {
    this.kind = kind;
    this.target = target;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return BrazeUser.O((String) target, latitude, longitude);
      }
      case 1 -> {
        return a_2.b((String) target, latitude, longitude);
      }
      default -> {
        return Braze.j0(latitude, longitude, (Braze) target);
      }
    }
  }
}
