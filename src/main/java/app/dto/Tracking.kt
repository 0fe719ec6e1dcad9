/*
 * Serializable tracking data: an optional bonus and an order count defaulting to zero.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.melrefen.model.Tracking")
data class Tracking(
    val bonus: BonusDto? = null,
    @SerialName("order_count") val orderCount: Int = 0
)
