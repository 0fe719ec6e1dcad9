/*
 * Holds a customer's profile, consent flags and optional account, address, order-stats and
 * tracking data. Encoding and decoding go through CustomerSerializer instead of a plugin-generated
 * serializer, and the tracking value is annotated to use CustomerTrackingSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = CustomerSerializer::class)
data class Customer(
    val id: Int,
    val email: String,
    val firstName: String,
    val lastName: String,
    val language: String,
    val emailStatus: EmailStatus?,
    val marketplace: String,
    val isTermsAndConditionsConsentNeeded: Boolean,
    val newsletterSubscription: CustomerNewsletterSubscription?,
    val hasMediaNewsletterInterests: Boolean,
    val hasFashionNewsletterInterests: Boolean,
    @Serializable(with = CustomerTrackingSerializer::class) val tracking: CustomerTracking?,
    val orderStats: OrderStats?,
    val paypalAccount: CustomerPaypalAccount?,
    val bankAccount: CustomerBankAccount?,
    val address: CustomerAddress?
)
