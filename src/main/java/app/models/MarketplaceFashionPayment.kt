/*
 * Carries one optional bonus percentage, encoded by MarketplaceFashionPaymentSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = MarketplaceFashionPaymentSerializer::class)
data class MarketplaceFashionPayment(
        val bonusPercentage: Int?)
