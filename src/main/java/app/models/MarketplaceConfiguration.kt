/*
 * Describes which features a marketplace offers: fashion and media sections, newsletter, PayPal
 * support per section, a preferred payment per section, and whether payment and return decision
 * preferences may be chosen for media.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so under default settings every key must appear in the input,
 * even for nullable properties whose value may be null.
 */
@Serializable
data class MarketplaceConfiguration(
    @SerialName("has_fashion")
    val hasFashion: Boolean,

    @SerialName("has_media")
    val hasMedia: Boolean,

    @SerialName("currency")
    val currency: Currency?,

    @SerialName("is_paypal_supported_fashion")
    val isPaypalSupportedFashion: Boolean,

    @SerialName("is_paypal_supported_media")
    val isPaypalSupportedMedia: Boolean,

    @SerialName("has_newsletter")
    val hasNewsletter: Boolean,

    @SerialName("payment_preference_fashion")
    val paymentFashion: MarketplaceFashionPayment?,

    @SerialName("payment_preference_media")
    val paymentMedia: MarketplaceMediaPayment?,

    @SerialName("is_payment_decision_preference_allowed_media")
    val paymentDecisionPreferenceMedia: Boolean,

    @SerialName("is_return_decision_preference_allowed_media")
    val returnDecisionPreferenceMedia: Boolean
) {
    companion object
}
