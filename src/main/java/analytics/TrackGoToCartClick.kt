/*
 * Sends a click_gotocart event that carries the cart's content category and the tracker's
 * subscription flag as logged_in.
 */
package analytics

import app.cart.CartType
import app.checkout.shipping.toContentType

class TrackGoToCartClick(
    private val auth: AnalyticsTracker,
    private val payload: CartType
) {

    suspend fun track() {
        auth.analytics.z(
            "click_gotocart",
            "business_category" to payload.toContentType().value,
            "logged_in" to auth.isSubscribed()
        )
    }
}
