/*
 * Base for checkout rows; both fields are transient, so Gson neither reads nor writes them.
 */
package de.melrefen.data.remote.dto.cart

import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

open class MetaInfo {
    @Transient
    var checkoutViewType: CheckoutViewType? = null
    @Transient
    var isSwipable: Boolean = false
}
