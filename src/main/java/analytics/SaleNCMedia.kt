/*
 * Feeds ProductInfo five fixed codes, the revenue and a list holding the order and user ids.
 */
package analytics

data class SaleNCMedia(
    override val revenue: Double,
    val userId: UserId,
    val orderId: OrderId,
    val transactionId: TransactionId,
) : ProductInfo(
    "a0m3yr",
    "h3y4c9",
    "zdi2y8",
    "ibq0jl",
    "i6pzy2",
    revenue,
    listOf(orderId, userId)
)
