/*
 * Fashion sale event that also records a consumer status. ProductInfo gets fixed gads, fb and
 * instantInteraction codes, no rtBing or tiktok, and the revenue. products holds the order id then
 * the user id, and contents holds the order id then the consumer status.
 */
package analytics

class SaleFashionEvent(
    override val revenue: Double,
    val userId: UserId,
    val orderId: OrderId,
    val transactionId: TransactionId,
    val consumerStatus: ConsumerStatus
) : ProductInfo(
    gads = "46wpko",
    fb = "yu54bp",
    instantInteraction = "yedgkx",
    rtBing = null,
    tiktok = null,
    revenue = revenue,
    products = listOf(orderId, userId),
    contents = listOf(orderId, consumerStatus)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleFashionEvent) return false
        if (revenue.compareTo(other.revenue) != 0) return false
        if (userId != other.userId) return false
        if (orderId != other.orderId) return false
        if (transactionId != other.transactionId) return false
        // consumerStatus takes part in both equality and the hash, so the same order with a
        // different status is a different event.
        if (consumerStatus != other.consumerStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = revenue.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + transactionId.hashCode()
        result = 31 * result + consumerStatus.hashCode()
        return result
    }

    override fun toString(): String {
        // The text drops the Event suffix from the class name and lists all five fields in
        // constructor order.
        return "SaleFashion(" +
                "revenue=$revenue, " +
                "userId=$userId, " +
                "orderId=$orderId, " +
                "transactionId=$transactionId, " +
                "consumerStatus=$consumerStatus)"
    }
}
