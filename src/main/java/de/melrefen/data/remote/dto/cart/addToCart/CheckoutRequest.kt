/*
 * Request body sent at checkout with the chosen logistic provider, label count, pickup info and
 * bonus code under snake_case JSON keys; each field is nullable and defaults to null.
 */
package de.melrefen.data.remote.dto.cart.addToCart

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.dto.cart.PickupInfo

data class CheckoutRequest(
    @SerializedName("logistic_provider")
    var logisticProvider: String? = null,
    @SerializedName("label_count")
    var labelCount: Int? = null,
    @SerializedName("pickup_info")
    var pickupInfo: PickupInfo? = null,
    @SerializedName("bonus_code")
    var bonusCode: String? = null
)
