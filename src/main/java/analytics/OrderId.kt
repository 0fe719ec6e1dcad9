package analytics

/**
 * Event parameter for the order id.
 */
data class OrderId(val orderId: String) : AnalyticsEvent("Order_ID", orderId)
