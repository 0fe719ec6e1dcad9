/*
 * Holds a customer's postal address, where countryName and additionalInfo are optional and default
 * to null, and encoding goes through CustomerAddressSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = CustomerAddressSerializer::class)
data class CustomerAddress(
    val firstName: String,
    val lastName: String,
    val street: String,
    val houseNumber: String,
    val postalCode: String,
    val city: String,
    val country: String,
    val countryName: String? = null,
    val additionalInfo: String? = null
)
