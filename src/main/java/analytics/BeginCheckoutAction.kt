/*
 * Passes a begin_checkout event to analytics.z when invoked. Its business_category comes from
 * mapping the order type through toContentType, and it also carries the subscription state and
 * test group fetched from the tracker.
 */
package analytics

import app.checkout.shipping.toContentType
import app.orders.model.OrderType

class BeginCheckoutAction(
    private val repository: AnalyticsTracker,
    private val businessCategorySource: OrderType
) {
    suspend operator fun invoke() {
        val analytics = repository.analytics
        val businessCategory = businessCategorySource.toContentType()
        val isSubscribed = repository.isSubscribed()
        // A null test group is sent as an empty string.
        val testGroup = repository.fetchTestGroup()?.value ?: ""
        analytics.z(
            "begin_checkout",
            "business_category" to businessCategory.value,
            "logged_in" to isSubscribed,
            "test_group" to testGroup
        )
    }
}
