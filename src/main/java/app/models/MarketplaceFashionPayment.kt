package app.models

import kotlinx.serialization.Serializable

/**
 * The bonus percentage may be null; the generated serializer treats it as optional.
 */
@Serializable
data class MarketplaceFashionPayment(
        val bonusPercentage: Int?)
