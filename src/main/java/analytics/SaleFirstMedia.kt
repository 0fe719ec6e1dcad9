/*
 * Feeds ProductInfo five fixed codes, the revenue, and one-item lists holding the order id and the
 * consumer status.
 */
package analytics


data class SaleFirstMedia(
    override val revenue: Double,
    val orderId: OrderId,
    val transactionId: TransactionId,
    val consumerStatus: ConsumerStatus,
) : ProductInfo(
    "mmb6xa",
    "d2tzs9",
    "6yo0ha",
    "a0sy58",
    "wvxnbf",
    revenue,
    listOf(orderId),
    listOf(consumerStatus)
)
