package de.melrefen.data.remote.dto.order

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.dto.cart.PickupInfo

/**
 * Defines class to update logistic provider.
 */
data class UpdateLogisticProvider(
    @SerializedName("logistic_provider") var logisticProvider: String? = null,
    @SerializedName("label_count") var labelCount: Int? = null,
    @SerializedName("pickup_info") var pickupInfo: PickupInfo? = null
)
