/*
 * First-sale fashion event for ProductInfo, with fixed gads, fb and instantInteraction codes and
 * no rtBing or tiktok. The revenue is passed up, the order id is the only products entry, and the
 * consumer status is the only contents entry. Unlike SaleFashionEvent, no user id is carried.
 */
package analytics


class SaleFirstFashionEvent(
    override val revenue: Double,
    val orderId: OrderId,
    val transactionId: TransactionId,
    val consumerStatus: ConsumerStatus
) : ProductInfo(
    gads = "601g0o",
    fb = "uu6zo3",
    instantInteraction = "yyr816",
    rtBing = null,
    tiktok = null,
    revenue = revenue,
    products = listOf(orderId),
    contents = listOf(consumerStatus)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleFirstFashionEvent) return false
        if (revenue.compareTo(other.revenue) != 0) return false
        if (orderId != other.orderId) return false
        if (transactionId != other.transactionId) return false
        if (consumerStatus != other.consumerStatus) return false

        return true
    }

    override fun hashCode(): Int {
        // With four fields mixed by factor 31, hashes 1, 2, 3, 4 yield 31810, and overflow wraps
        // within Int.
        var result = revenue.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + consumerStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaleFirstFashion(" +
                "revenue=$revenue, " +
                "orderId=$orderId, " +
                "transactionId=$transactionId, " +
                "consumerStatus=$consumerStatus)"
    }
}
