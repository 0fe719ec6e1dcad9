/*
 * Fashion sale event for ProductInfo, with fixed gads, fb and instantInteraction codes and no
 * rtBing or tiktok. The revenue is passed up, and products lists the order id, then the user id.
 * No contents list is passed, and transactionId stays on the event only.
 */
package analytics

class SaleECFashionEvent(
    override val revenue: Double,
    val userId: UserId,
    val orderId: OrderId,
    val transactionId: TransactionId
) : ProductInfo(
    gads = "jyxyen",
    fb = "aoqrf6",
    instantInteraction = "htu4s9",
    rtBing = null,
    tiktok = null,
    revenue = revenue,
    products = listOf(orderId, userId)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaleECFashionEvent) return false
        // Two events are equal only when the revenue and all three ids match. revenue is compared
        // with compareTo, so NaN matches NaN.
        if (revenue.compareTo(other.revenue) != 0) return false
        if (userId != other.userId) return false
        if (orderId != other.orderId) return false
        if (transactionId != other.transactionId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = revenue.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + transactionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaleECFashion(revenue=$revenue, userId=$userId, orderId=$orderId, transactionId=$transactionId)"
    }
}
