/*
 * Holds display strings and the numeric order id. It formats nothing and only reports itself as
 * the ORDER_INFO row.
 */
package de.melrefen.data.remote.dto.order

/**
 * Summary row of an order: its number, the accepted and announced totals and the top-article
 * bonus, all already formatted for display, and the status text.
 */
class OrderInfo(
    var orderId: Int,
    var totalAcceptedValue: String?,
    var topArticleBonus: String?,
    var totalAnnouncedValue: String?,
    var orderStatus: String?
) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.ORDER_INFO
}
