/*
 * Checkout row that holds the article count and total price as display strings, always marked as a
 * non-swipable articles-info row.
 */
package de.melrefen.data.remote.dto.cart

import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

class TotalPrice(
    var numberOfArticles: String,
    var totalPrice: String


) : MetaInfo() {

    init {
        this.isSwipable = false
        this.checkoutViewType = CheckoutViewType.ARTICLES_INFO
    }
}
