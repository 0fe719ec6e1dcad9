/*
 * Pairs a string key with an arbitrary value and, on invoke, passes both in key-then-value order
 * to one static method picked by kind. Kinds 0 and 1 target the user class, 2 to 4 the cached
 * configuration provider, 5 the feature flag model, 6 h0_2.b, and anything else h0_2.d.
 */
package app.braze.eldania;

import com.braze.BrazeUser;
import com.braze.configuration.CachedConfigurationProvider;
import com.braze.models.FeatureFlag;
import com.braze.storage.h0_2;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of several calls that take a key and a value; {@code kind} selects which.
 */
public final class KeyValueCall implements Function0 {
  public final int kind;
  public final String key;
  /**
   * The value is typed as Object and passed without a cast, so any type compiles here and type
   * checks are left to the callee.
   */
  public final Object value;

  public KeyValueCall(final String key, final Object value, final int kind) {
    this.kind = kind;
    this.key = key;
    this.value = value;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0 -> {
        return BrazeUser.i(key, value);
      }
      case 1 -> {
        return BrazeUser.k(key, value);
      }
      case 2 -> {
        return CachedConfigurationProvider.d(key, value);
      }
      case 3 -> {
        return CachedConfigurationProvider.b(key, value);
      }
      case 4 -> {
        return CachedConfigurationProvider.f(key, value);
      }
      case 5 -> {
        return FeatureFlag.c(key, value);
      }
      case 6 -> {
        return h0_2.b(key, value);
      }
      default -> {
        return h0_2.d(key, value);
      }
    }
  }
}
