/*
 * Cart screen state: separate load results for the media and fashion carts, an optional preferred
 * cart type, three boolean flags and an optional packet shop Url.
 */
package app.cart

import app.ui3.ResultStatus
import orderdetails.ui.Url

data class CartUiState(
    val mediaCartData: ResultStatus<CartData> = ResultStatus(),
    val fashionCartData: ResultStatus<CartData> = ResultStatus(),
    val preferredCartType: CartType? = null,
    val canShowBadItemsCheck: Boolean = false,
    val canUseNoMinValueBasket: Boolean = false,
    val requestAddressUpdate: Boolean = false,
    val packetShop: Url? = null
)
