package de.melrefen.data.remote.dto.cart

import com.google.gson.annotations.SerializedName

/**
 * Short form of the cart; total and minAmount are amounts as text, e.g. "12.50".
 */
data class CartSummery(
    @SerializedName("item_count") var itemCount: Int? = null,
    @SerializedName("total") var total: String? = null,
    @SerializedName("min_amount") var minAmount: String? = null
)
