/*
 * Picks which cart section the screen shows from the two carts' loaded data and the preferred cart
 * type, and maps a cart type to its order type.
 */
package app.cart.ui

import app.cart.Cart
import app.cart.CartSection
import app.cart.CartType
import app.cart.CartUiState
import app.cart.Empty
import app.cart.Selection
import app.orders.model.OrderType

fun CartUiState.toScreenState(): CartSection {
    // Until both carts have data, the result is Empty with no type.
    val media = mediaCartData.data ?: return Empty(null)
    val fashion = fashionCartData.data ?: return Empty(null)


    val mediaData = media.items
    val fashionData = fashion.items
    val mediaEmpty = mediaData.isEmpty()
    val fashionEmpty = fashionData.isEmpty()
    val preferredCartType = this.preferredCartType

    // Example: media with 2 items, fashion empty and FASHION preferred gives Empty(FASHION); with
    // no preference it gives Cart(MEDIA, media, false). The third Cart argument is true only when
    // both carts hold items.
    return when {
        (!mediaEmpty && !fashionEmpty) -> when (preferredCartType) {
            null -> Selection(media, fashion)
            CartType.MEDIA -> Cart(CartType.MEDIA, media, true)
            CartType.FASHION -> Cart(CartType.FASHION, fashion, true)
        }

        ((!mediaEmpty && preferredCartType == CartType.FASHION) || (!fashionEmpty && preferredCartType == CartType.MEDIA)) ->
            Empty(preferredCartType)
        !mediaEmpty -> Cart(CartType.MEDIA, media, false)
        !fashionEmpty -> Cart(CartType.FASHION, fashion, false)
        else -> Empty(null)
    }
}
fun CartType.toCartType() = when (this) {
    CartType.MEDIA -> OrderType.Media
    CartType.FASHION -> OrderType.Fashion
}
