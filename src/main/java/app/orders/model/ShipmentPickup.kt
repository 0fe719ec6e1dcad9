/*
 * Scheduled pickup whose date and time window are plain strings. The status may be null.
 */
package app.orders.model

import app.models.PickupStatus
import java.io.Serializable

data class ShipmentPickup(
    val status: PickupStatus?,
    val pickupDate: String,
    val fromTime: String,
    val untilTime: String,
    val isCancelable: Boolean
) : Serializable
