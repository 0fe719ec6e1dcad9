/*
 * Checkout row that shows a top-article bonus total, always marked as a non-swipable row of its
 * own view type.
 */
package de.melrefen.data.remote.dto.cart

import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

class TopArticleBonus(  var totalBonus: String) : MetaInfo() {

    init {
        this.isSwipable = false
        this.checkoutViewType = CheckoutViewType.TOP_ARTICLE_BONUS
    }
}
