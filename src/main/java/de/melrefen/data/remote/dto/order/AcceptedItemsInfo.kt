/*
 * Order-details entry holding announced and accepted values, shown with the ACCEPTED_VALUE view
 * type.
 */
package de.melrefen.data.remote.dto.order

class AcceptedItemsInfo (var announcedValue: String?, var acceptedValue: String?) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.ACCEPTED_VALUE

}
