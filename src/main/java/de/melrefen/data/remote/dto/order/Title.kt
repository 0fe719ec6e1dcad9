/*
 * Holds a heading text and reports it as a TITLE row, view type 6.
 */
package de.melrefen.data.remote.dto.order

/**
 * Section heading row of the order details list.
 */
class Title(var title: String?) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.TITLE
}
