package de.melrefen.data.remote.dto.cart

import com.google.gson.annotations.SerializedName

/**
 * Chosen pickup day for a pickup-service provider, in the server form "yyyy-MM-dd".
 */
data class PickupInfo(
    @SerializedName("pickup_date") var pickupDate: String? = null
)
