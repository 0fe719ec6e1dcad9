package de.melrefen.data.remote.dto.error

import com.google.gson.annotations.SerializedName

/**
 * Structured error body. RemoteRepository reads it by position: component1 is the message and
 * component3 the numeric code, so the order of the properties matters.
 */
data class ServerError(
    @SerializedName("message") val message: String? = null,
    @SerializedName("key") val key: String? = null,
    @SerializedName("code") val code: Int? = null
)
