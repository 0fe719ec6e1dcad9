/*
 * Holds the label link and tells the order details list to draw it as a SHIPPING_LABEL row.
 */
package de.melrefen.data.remote.dto.order

/**
 * Row linking to the order's shipping label document.
 */
class ShippingLebalURL(var url: String?) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.SHIPPING_LABEL
}
