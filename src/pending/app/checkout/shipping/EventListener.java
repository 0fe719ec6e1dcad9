/*
 * Defines one callback that hands a listener the request parameters of an event.
 */
package app.checkout.shipping;

import app.request.RequestParams;

public interface EventListener {
    void onEvent(final RequestParams params);
}
