/*
 * Media coupon event for ProductInfo, with fixed gads, fb, instantInteraction, rtBing and tiktok
 * codes. The revenue is passed up, and the order id is the only products entry. transactionId is
 * kept on the event only and used in equality.
 */
package analytics


class CouponMediaEvent(
    override val revenue: Double,
    val orderId: OrderId,
    val transactionId: TransactionId
) : ProductInfo(
    gads = "mlzx7k",
    fb = "4c7ond",
    instantInteraction = "dorey1",
    rtBing = "g8fvk0",
    tiktok = "hzsuyi",
    revenue = revenue,
    products = listOf(orderId)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CouponMediaEvent) return false
        if (revenue.compareTo(other.revenue) != 0) return false
        if (orderId != other.orderId) return false
        if (transactionId != other.transactionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Field hashes are mixed with factor 31: hashes 1, 2, 3 give 31*(31*1+2)+3 = 1026, and
        // overflow wraps within Int.
        var result = revenue.hashCode()
        result = 31 * result + orderId.hashCode()
        result = 31 * result + transactionId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CouponMedia(revenue=$revenue, orderId=$orderId, transactionId=$transactionId)"
    }
}
