package de.melrefen.data.remote.dto.registration

import com.google.gson.annotations.SerializedName

/**
 * Address part of the registration request. country holds the two-letter code of the chosen
 * country.
 */
data class RegisterAddress(
    @SerializedName("street") var street: String? = null,
    @SerializedName("house_number") var houseNumber: String? = null,
    @SerializedName("additional_info") var additionalInfo: String? = null,
    @SerializedName("postal_code") var postalCode: String? = null,
    @SerializedName("city") var city: String? = null,
    @SerializedName("country") var country: String? = null
)
