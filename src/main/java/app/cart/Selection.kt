/*
 * Cart section carrying both the media and fashion cart data.
 */
package app.cart

internal data class Selection(
    val mediaCartData: CartData,
    val fashionCartData: CartData,
) : CartSection()
