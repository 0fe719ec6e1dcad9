package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.time.LocalDate

/**
 * Wire keys are snake_case; pickupDate needs a contextual LocalDate serializer registered.
 */
@Serializable
@SerialName("de.melrefen.mxapi.models.MediaCreateOrder")
data class MediaCreateOrder(
    @SerialName("logistic_provider") val logisticProvider: String,
    @SerialName("label_count") val labelCount: Int,
    @SerialName("cart_hash") val cartHash: String,
    // Optional: only written when set
    @SerialName("pickup_date") @Contextual val pickupDate: LocalDate? = null,
)
