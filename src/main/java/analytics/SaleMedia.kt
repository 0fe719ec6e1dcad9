/*
 * Feeds ProductInfo five fixed codes and the revenue, then two lists: the order and user ids, and
 * the order id, consumer status and commission.
 */
package analytics

data class SaleMedia(
    override val revenue: Double,
    val userId: UserId,
    val orderId: OrderId,
    val transactionId: TransactionId,
    val consumerStatus: ConsumerStatus,
    val commission: Commission
) : ProductInfo(
    "ouqzpw",
    "fpbmhp",
    "k05v9b",
    "705spc",
    "413h06",
    revenue,
    listOf(orderId, userId),
    listOf(orderId, consumerStatus, commission)
)
