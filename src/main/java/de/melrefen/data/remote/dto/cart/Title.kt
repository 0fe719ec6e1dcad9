/*
 * Builds the heading row of the checkout summary. Only the text varies, and the MetaInfo flags are
 * fixed at construction.
 */
package de.melrefen.data.remote.dto.cart

import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

/**
 * Section heading row in the checkout summary, never swipable.
 */
class Title(var title: String?) : MetaInfo() {

    init {
        this.isSwipable = false
        this.checkoutViewType = CheckoutViewType.TITLE_ARTICLES
    }
}
