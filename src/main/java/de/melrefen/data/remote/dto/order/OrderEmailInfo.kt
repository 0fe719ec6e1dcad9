/*
 * Holds only a note text and tells the order details list to draw it as an EMAIL_INFO row.
 */
package de.melrefen.data.remote.dto.order

/**
 * Row shown in place of the label link when the order has no label document; the label comes by
 * email.
 */
class OrderEmailInfo(var note: String?) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.EMAIL_INFO
}
