package analytics

import app.cart.CartType
import app.checkout.shipping.toContentType

/**
 * Logs view_cart with a business category derived from the cart type through toContentType, plus
 * the subscription state and the threshold flag as threshold_reached.
 */
class ViewCartEvent(
    private val tracker: AnalyticsTracker,
    private val cart: CartType,
    private val threshold: Boolean
) {
    suspend fun track() {
        tracker.analytics.z(
            "view_cart",
            "business_category" to cart.toContentType().value,
            "logged_in" to tracker.isSubscribed(),
            "threshold_reached" to threshold
        )
    }
}
