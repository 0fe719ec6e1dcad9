/*
 * Sends the "purchase_fashion" event by handing its name and a fixed set of name/value pairs to
 * the tracker's analytics object. The values come from the constructor, except the test group,
 * which is read from the tracker each time the job runs.
 */
package analytics

import app.presentation.EuroPrice
import java.math.BigDecimal

/**
 * Wraps event for the "purchase_fashion" analytics event, which carries fashion-specific
 * purchase details.
 */
class FashionPurchaseJob(
    private val repository: AnalyticsTracker,
    private val transactionId: Int?,
    private val currency: String,
    private val shipping: String,
    private val coupon: String,
    private val couponInfo: EuroPrice?,
    private val customerTypeName: String?,
    private val itemCount: Int,
    private val sumPrice: BigDecimal
) {
    suspend operator fun invoke() {
        // A null transaction id, customer type or test group is sent as "", but coupon_value stays
        // null when couponInfo is null. Item count goes as an Int, and the sum is sent as
        // BigDecimal.toString, so 12.50 stays "12.50".
        repository.analytics.z(
            "purchase_fashion",
        Pair(
                "business_category",
                "fashion"
            ),
            Pair(
                "transaction_id",
                transactionId?.toString() ?: ""
            ),
            Pair("currency", currency),
            Pair("shipping", shipping),
            Pair("coupon", coupon),
            Pair("coupon_value", couponInfo?.value),
            Pair(
                "customer_type",
                customerTypeName ?: ""
            ),
        Pair(
                "item_count",
                itemCount
            ),
            Pair(
                "sum_item_prices",
                sumPrice.toString()
            ),
            Pair(
                "test_group",
                repository.fetchTestGroup()?.name ?: ""
            )
        )
    }
}
