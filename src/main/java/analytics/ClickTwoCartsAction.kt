/*
 * Passes a click_twocarts event to analytics.z with the subscription state and two values taken
 * from one cart type: cart_type through a local mapping and business_category through
 * toContentType. Unlike the other actions, no test group is sent.
 */
package analytics

import app.cart.CartType
import app.checkout.shipping.toContentType

class ClickTwoCartsAction(
    private val repository: AnalyticsTracker,
    private val cartSource: CartType
) {
    suspend operator fun invoke() {
        val analytics = repository.analytics
        // This when is used as a value with no else branch, so it must cover every CartType, and a
        // new cart type needs a branch here.
        val cartType = when (cartSource) {
            CartType.MEDIA -> BusinessCategory.Media
            CartType.FASHION -> BusinessCategory.Fashion
        }
        val businessCategory = cartSource.toContentType()
        val isSubscribed = repository.isSubscribed()
        analytics.z(
            "click_twocarts",
            "business_category" to businessCategory.value,
            "cart_type" to cartType.value,
            "logged_in" to isSubscribed
        )
    }
}
