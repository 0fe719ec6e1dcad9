/*
 * Cart section holding one cart's type, data and other-cart flag.
 */
package app.cart

internal data class Cart(
    val cartType: CartType,
    val cartData: CartData,
    val otherCartNotEmpty: Boolean,
) : CartSection()
