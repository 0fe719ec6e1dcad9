/*
 * Package count with optional provider and pickup, plus tracking records.
 */
package app.orders.model

import java.io.Serializable

data class Shipment(
    val count: Int,
    val provider: ShipmentProvider?,
    val pickup: ShipmentPickup?,
    val tracking: ArrayList<ReturnShipment>
) : Serializable
