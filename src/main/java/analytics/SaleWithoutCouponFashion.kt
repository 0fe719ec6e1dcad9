/*
 * Feeds ProductInfo three fixed codes, two nulls, the revenue and a one-item list with the order
 * id.
 */
package analytics


data class SaleWithoutCouponFashion(
    override val revenue: Double,
    val orderId: OrderId,
    val transactionId: TransactionId
) : ProductInfo(
    "73qsa4",
    "5nne54",
    "gwleq7",
    null,
    null,
    revenue,
    listOf(orderId)
)
