package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The Return decision.
 */
@Serializable
@SerialName("de.melrefen.model.ReturnDecision")
data class ReturnDecision(
    @Serializable(with = MediaDecisionSerializer::class) val decision: MediaDecision? = null,
    @SerialName("expiry_time") val expiryTime: String = "",
    @SerialName("shipping_fee") val shippingFee: String = ""
)
