package de.melrefen.data.remote.dto.order

import com.google.gson.annotations.SerializedName

/**
 * One page of the order history: totalCount is the number of orders over all pages, results the
 * orders of this page.
 */
data class Orders(
    @SerializedName("count") val totalCount: Int = 0,
    @SerializedName("results") val results: List<OrderHistoryItem>? = null
)
