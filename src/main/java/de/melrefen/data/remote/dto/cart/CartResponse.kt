/*
 * Gson model of a cart and its item list, with helpers that count the items and sum their prices.
 */
package de.melrefen.data.remote.dto.cart

import com.google.gson.annotations.SerializedName

import de.melrefen.utils.CurrencyFormatter

data class CartResponse(

    @SerializedName("marketplace") var marketplace: String? = null,
    @SerializedName("last_update") var lastUpdate: String? = null,
    @SerializedName("min_amount") var minAmount: Double? = null,
    @SerializedName("currency") var currency: String? = null,
    @SerializedName("items") var items: MutableList<Item>? = null,
    @SerializedName("good_items_bonus_percentage") var goodItemsBonusPercentage: String? = null,
    @SerializedName("good_items_bonus_value") var goodItemsBonusValue: String? = null


) {
    /**
     * Zero when the item list is null.
     */
    val itemsCount: Int
        get() {
            return if (items != null) (items as MutableList<Item>).size else 0
        }

    /**
     * Sums item prices parsed from strings, skipping null or empty prices; a price that fails to
     * parse is logged and skipped, so "1.50", "abc" and "2.25" give 3.75.
     */
    fun totalPrice(): Double {
        var totalPrice = 0.0
        if (!items.isNullOrEmpty()) {
            items?.forEach {
                if (!it.price.isNullOrEmpty()) {
                    try {
                        totalPrice += it.price?.toDouble()!!
                    } catch (e: NumberFormatException) {
                        e.printStackTrace()
                    }
                }
            }
            // Rounding to two places applies only when there are items; a null or empty list
            // returns 0.0 directly.
            totalPrice = CurrencyFormatter.round(totalPrice, 2)
        }

        return totalPrice
    }
}
