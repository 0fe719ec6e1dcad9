/*
 * Media sale event for ProductInfo, with fixed gads, fb, instantInteraction, rtBing and tiktok
 * codes. The revenue is passed up, and products lists the order id, then the user id. No contents
 * list is passed, and transactionId stays on the event only.
 */
package analytics

class SaleECMediaEvent(
    override val revenue: Double,
    val userId: UserId,
    val orderId: OrderId,
    val transactionId: TransactionId
) : ProductInfo(
    gads = "yy5z0k",
    fb = "8qbhn9",
    instantInteraction = "i33xjp",
    rtBing = "2n6m9n",
    tiktok = "kfw67x",
    revenue = revenue,
    products = listOf(orderId, userId)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleECMediaEvent) return false
        if (revenue.compareTo(other.revenue) != 0) return false
        if (userId != other.userId) return false
        if (orderId != other.orderId) return false
        if (transactionId != other.transactionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Four hashes are mixed with factor 31; for hashes 1, 2, 3, 4 the result is 31*1026+4 =
        // 31810, and overflow wraps within Int.
        var result = revenue.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + transactionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaleECMedia(revenue=$revenue, userId=$userId, orderId=$orderId, transactionId=$transactionId)"
    }
}
