package analytics

import analytics.ContentType
import app.checkout.shipping.toContentType
import app.orders.model.OrderType

class TrackLogin(private val auth: AnalyticsTracker, private val userType: OrderType?) {

    suspend fun track() {
        // A null userType falls back to ContentType.Both rather than leaving the category out.
        auth.analytics.z(
            "login",
            "success" to auth.isSubscribed(),
            "business_category" to (userType?.toContentType() ?: ContentType.Both).value
        )
    }
}
