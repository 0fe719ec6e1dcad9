/*
 * Tracking state for a cart screen, named "cart_" followed by the cart type.
 */
package app.checkout3

import app.analytics2.TrackingState
import app.cart.CartType

data class CartKey(val cartType: CartType) : TrackingState("cart_$cartType") {
    override fun toString(): String = "Cart(cartType=$cartType)"
}
