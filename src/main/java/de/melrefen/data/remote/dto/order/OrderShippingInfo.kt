/*
 * Groups the logistic name, label count and optional pickup, and renders as the
 * SHIPPING_PROVIDER_INFO row in order details.
 */
package de.melrefen.data.remote.dto.order

class OrderShippingInfo(
    var logisticName: String?,
    var labelCount: Int,
    var pickup: Pickup?
) : OrderDetailsMetaInfo() {

    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.SHIPPING_PROVIDER_INFO
}
