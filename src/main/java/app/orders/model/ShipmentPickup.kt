package app.orders.model

import app.models.PickupStatus as ShipmentPickupStatus
import java.io.Serializable

/**
 * Date and times are kept as unparsed strings; status may be null.
 */
data class ShipmentPickup(
    val status: ShipmentPickupStatus?,
    val pickupDate: String,
    val fromTime: String,
    val untilTime: String,
    val isCancelable: Boolean
) : Serializable
