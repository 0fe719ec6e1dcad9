/*
 * Declares the cart operations the presentation layer calls; each reports its result
 * asynchronously through a BaseCallback instead of a return value, and unSubscribeAll cancels any
 * requests still pending.
 */
package de.melrefen.usecase.cart

import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest
import de.melrefen.ui.base.listeners.BaseCallback

interface UseCase {
    fun addToCart(products: AddToCartRequest, dataCallback: BaseCallback)
    fun cartCheckout(dataCallback: BaseCallback,checkoutRequest: CheckoutRequest)
    fun fetchCart(dataCallback: BaseCallback)
    fun deleteProduct(ean: String, dataCallback: BaseCallback)
    fun clearCart(cartSize:Int,dataCallback: BaseCallback)
    fun unSubscribeAll()
    fun fetchCartSummery(dataCallback: BaseCallback)
    fun fetchCartOverView(overviewCallback: BaseCallback, bonusCode: String)

}
