package app.braze.eldania;

import com.braze.BrazeUser;
import com.braze.models.outgoing.event.a_2;

import org.json.JSONObject;

import kotlin.jvm.functions.Function0;

/**
 * Defers one of two calls that take a string and a JSON object; {@code kind} selects which.
 */
public final class JsonCall implements Function0 {
  public final int kind;
  public final String key;
  public final JSONObject payload;

  /**
   * The payload is stored as given; later changes to it are seen at invoke time.
   */
  public JsonCall(final String key, final JSONObject payload, final int kind) {
    this.kind = kind;
    this.key = key;
    this.payload = payload;
  }

  @Override
  public final Object invoke() {
    // Only kind 0 picks the user call; every other value falls to the event call.
    switch (kind) {
      case 0 -> {
        return BrazeUser.b(key, payload);
      }
      default -> {
        return a_2.b(key, payload);
      }
    }
  }
}
