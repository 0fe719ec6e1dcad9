/*
 * Feeds ProductInfo three fixed codes, two nulls, the revenue and a list of the order and user
 * ids.
 */
package analytics

data class SaleNCFashion(
    override val revenue: Double,
    val userId: UserId,
    val orderId: OrderId,
    val transactionId: TransactionId,
) : ProductInfo(
    "wdj11z",
    "s0q6pc",
    "48v0s1",
    null,
    null,
    revenue,
    listOf(orderId, userId)
)
