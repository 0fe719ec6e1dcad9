/*
 * Maps one cart line from JSON and, through the MetaInfo base, marks it as a row of the checkout
 * summary list.
 */
package de.melrefen.data.remote.dto.cart

import com.google.gson.annotations.SerializedName

import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

/**
 * One cart line. price is the offer price as text, e.g. "3.45". Shown as a swipable article row
 * in the checkout summary.
 */
data class Item(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("price") var price: String? = null,
    @SerializedName("product") var product: Product? = null,
    @SerializedName("is_good_item") var isGoodItem: Boolean? = null
) : MetaInfo() {

    /**
     * Runs at every construction, so each Item starts with these row flags until something changes
     * them later.
     */
    init {
        this.isSwipable = true
        this.checkoutViewType = CheckoutViewType.ARTICLE
    }
}
