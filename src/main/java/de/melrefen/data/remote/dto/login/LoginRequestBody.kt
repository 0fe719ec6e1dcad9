package de.melrefen.data.remote.dto.login

import com.google.gson.annotations.SerializedName

/**
 * Body of the login PUT: the credentials as one JSON object with "email" and "password".
 */
data class LoginRequestBody(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String
)
