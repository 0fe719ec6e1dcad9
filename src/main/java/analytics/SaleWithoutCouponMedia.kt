/*
 * Feeds ProductInfo five fixed codes, the revenue and a one-item list with the order id.
 */
package analytics


data class SaleWithoutCouponMedia(
    override val revenue: Double,
    val orderId: OrderId,
    val transactionId: TransactionId
) : ProductInfo(
    "d66ylm",
    "j8mlfg",
    "1zfl8w",
    "3ojzyh",
    "llnmaa",
    revenue,
    listOf(orderId)
)
