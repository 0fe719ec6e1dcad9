package de.melrefen.data.remote.dto.registration

import com.google.gson.annotations.SerializedName

/**
 * Body of the registration POST; the fields are set one by one after the no-argument
 * constructor.
 */
data class RegistrationRequest(
    @SerializedName("address") var address: RegisterAddress? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("password") var password: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("newsletter_subscription") var newsLatterSubsciption: String? = null
)
