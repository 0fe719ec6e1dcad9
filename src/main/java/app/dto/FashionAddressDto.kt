/*
 * Holds one postal address with an integer id. additionalInfo and company are nullable and default
 * to null; every other property defaults to "" or 0.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = FashionAddressDtoSerializer::class)
data class FashionAddressDto(
    val additionalInfo: String? = null,
    val city: String = "",
    val company: String? = null,
    val country: String = "",
    val firstName: String = "",
    val houseNumber: String = "",
    val id: Int = 0,
    val lastName: String = "",
    val postalCode: String = "",
    val street: String = "",
) {
   companion object
}
