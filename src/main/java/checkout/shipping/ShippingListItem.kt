package checkout.shipping

/**
 * An entry of the shipping screen's list; [ShipmentItem] carries a shipment with its position.
 */
abstract class ShippingListItem
