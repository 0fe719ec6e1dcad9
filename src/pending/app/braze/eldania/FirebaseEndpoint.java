package app.braze.eldania;

import android.net.Uri;

import com.braze.Braze;
import com.braze.IBrazeEndpointProvider;
import com.google.firebase.messaging.B_2;
import com.google.firebase.messaging.FirebaseMessaging;

import tasks.Continuation;
import tasks.Task;

/**
 * Endpoint provider that forwards to Braze, and task continuation that forwards to
 * {@link FirebaseMessaging}; {@code kind} selects the continuation call.
 */
public final class FirebaseEndpoint implements IBrazeEndpointProvider, Continuation {
  /**
   * Selects the continuation call only; getApiEndpoint ignores it.
   */
  public final int kind;
  public final String senderId;

  public FirebaseEndpoint(final String senderId, final int kind) {
    this.kind = kind;
    this.senderId = senderId;
  }

  @Override
  public Uri getApiEndpoint(final Uri origin) {
    // Forwards the incoming origin together with the stored senderId, whatever kind was given.
    return Braze.Companion.b(origin, senderId);
  }

  @Override
  public Task then(final Object request) {
    // Only kind 1 picks the first call; every other value, including 0 and negatives, falls to the
    // default.
    switch (kind) {
      case 1 -> {
        // Throws ClassCastException if the task result is not the expected request type.
        return FirebaseMessaging.g(senderId, (B_2) request);
      }
      default -> {
        return FirebaseMessaging.f(senderId, (B_2) request);
      }
    }
  }
}
