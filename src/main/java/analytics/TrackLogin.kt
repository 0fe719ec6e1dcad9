package analytics

import analytics.ContentType as CategoryFilter
import app.checkout.shipping.toContentType
import app.orders.model.OrderType

class TrackLogin(private val auth: AnalyticsTracker, private val userType: OrderType?) {

    suspend fun track() {
        // A null userType falls back to CategoryFilter.Both rather than leaving the category out.
        auth.analytics.z(
            "login",
            "success" to auth.isSubscribed(),
            "business_category" to (userType?.toContentType() ?: CategoryFilter.Both).value
        )
    }
}
