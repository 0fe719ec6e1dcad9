/*
 * Carries one optional bonus percentage; MarketplaceMediaPaymentSerializer encodes it as
 * bonus_percentage.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = MarketplaceMediaPaymentSerializer::class)
data class MarketplaceMediaPayment(
        val bonusPercentage: Int?)
