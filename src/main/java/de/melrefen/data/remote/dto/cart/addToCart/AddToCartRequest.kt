package de.melrefen.data.remote.dto.cart.addToCart

import com.google.gson.annotations.SerializedName

/**
 * Body of the add-to-cart POST: the EAN of the one product to add.
 */
data class AddToCartRequest(
    @SerializedName("ean")
    var ean: String? = null
)
