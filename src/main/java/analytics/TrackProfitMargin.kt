/*
 * Sends a profit_margin event for one order, with the order id filling both order_id and
 * transaction_id and the category taken from the order type.
 */
package analytics

import app.checkout.shipping.toContentType
import app.orders.model.OrderType
import app.presentation.EuroPrice
import java.math.BigDecimal

class TrackProfitMargin(
    private val auth: AnalyticsTracker,
    private val orderId: String,
    private val currency: String,
    private val itemCount: Int,
    private val announcedTotalPrice: EuroPrice?,
    private val userType: OrderType,
) {

    suspend fun track() {
        // A null announced total is sent as BigDecimal.ZERO's string, "0", and expected_profit is
        // always the integer 0.
        auth.analytics.z(
            "profit_margin",
            "order_id" to orderId,
            "transaction_id" to orderId,
            "currency" to currency,
            "item_count" to itemCount,
            "sum_item_prices" to (announcedTotalPrice?.value ?: BigDecimal.ZERO).toString(),
            "business_category" to userType.toContentType().value,
            "expected_profit" to 0
        )
    }
}
