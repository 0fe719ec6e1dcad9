package de.melrefen.data.remote.dto.cart

import com.google.gson.annotations.SerializedName

/**
 * Identifying data of a cart product: its EAN, used to delete it from the cart, and its type.
 */
data class Meta(
    @SerializedName("ean") var ean: String? = null,
    @SerializedName("type") var type: String? = null
)
