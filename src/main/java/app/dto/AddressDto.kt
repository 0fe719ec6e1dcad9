/*
 * Holds a postal address with the addressee's name, plus an optional company and extra line;
 * AddressDtoSerializer, named in the annotation, does all encoding and decoding with its own key
 * names and defaults.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = AddressDtoSerializer::class)
data class AddressDto(
    @SerialName("additional_info") val additionalInfo: String? = null,
    val city: String = "",
    val company: String? = null,
    val country: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("house_number") val houseNumber: String = "",
    val id: Int = 0,
    @SerialName("last_name") val lastName: String = "",
    @SerialName("postal_code") val postalCode: String = "",
    val street: String = ""
)
