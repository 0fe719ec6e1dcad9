/*
 * Tracking state for a checkout summary screen, named "checkoutSummary_" followed by the cart
 * type.
 */
package app.checkout3

import app.analytics2.TrackingState
import app.cart.CartType

data class CheckoutSummaryKey(val cartType: CartType) : TrackingState("checkoutSummary_$cartType") {
    /**
     * A readable form that differs from the tracking name.
     */
    override fun toString(): String = "CheckoutSummary(cartType=$cartType)"
}
