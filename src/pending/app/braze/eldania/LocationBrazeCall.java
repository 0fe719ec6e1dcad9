package app.braze.eldania;

import com.braze.Braze;
import com.braze.models.IBrazeLocation;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two Braze calls that take a (location, Braze) pair; {@code kind} selects which.
 */
public final class LocationBrazeCall implements Function0 {
  /**
   * Kind 0 selects one call and any other value the second.
   */
  public final int kind;
  public final IBrazeLocation location;
  public final Braze braze;

  public LocationBrazeCall(final IBrazeLocation location, final Braze braze, final int kind) {
    this.kind = kind;
    this.location = location;
    this.braze = braze;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 picks the first call; every other value falls to the second.
    switch (kind) {
      case 0 -> {
        return Braze.g(location, braze);
      }
      default -> {
        return Braze.F0(location, braze);
      }
    }
  }
}
