/*
 * Pairs a shipment with its index as one shipping list entry.
 */
package checkout.shipping

import app.orders.model.Shipment

class ShipmentItem(
    val index: Int,
    val shipment: Shipment
): ShippingListItem()
