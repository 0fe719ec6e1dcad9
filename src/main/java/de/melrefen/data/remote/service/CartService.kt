/*
 * Declares the Retrofit calls for the shopper's cart: reading items and the summary, removing one
 * item or all of them, previewing with a bonus code, and placing an order. Each method returns a
 * Call that has not run yet, so nothing reaches the network until the caller runs execute or
 * enqueue. A Call runs once unless it is cloned. Paths are joined from ServiceConstants at compile
 * time.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.cart.CartOverViewResponse
import de.melrefen.data.remote.dto.cart.CartResponse
import de.melrefen.data.remote.dto.cart.CartSummery
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest
import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.BONUS_CODE
import de.melrefen.data.remote.service.ServiceConstants.CART
import de.melrefen.data.remote.service.ServiceConstants.EAN
import de.melrefen.data.remote.service.ServiceConstants.ITEMS
import de.melrefen.data.remote.service.ServiceConstants.ORDERS
import de.melrefen.data.remote.service.ServiceConstants.PREVIEW
import de.melrefen.data.remote.service.ServiceConstants.SUMMARY
import de.melrefen.data.remote.service.ServiceConstants.V3
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface CartService {
    @GET(API + "/" + V3 + "/" + CART + "/")
    fun fetchCartItems():Call<CartResponse>
    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of under any
     * path the base URL carries.
     */
    @GET("/" + API + "/" + V3 + "/" + CART + "/" + SUMMARY+"/")
    fun getCartSummery():Call<CartSummery>

    @DELETE(API + "/" + V3 + "/" + CART + "/")
    fun clearUserCart():Call<CartResponse>

    /**
     * ean fills {ean}, so "123" gives api/v3/cart/items/123/. Retrofit percent-encodes characters
     * such as a slash inside the value.
     */
    @DELETE(API + "/" + V3 + "/" + CART + "/" + ITEMS + "/{" + EAN + "}/")
    fun deleteProduct(@Path(EAN) ean:String):Call<CartResponse>


    @GET("$API/$V3/$CART/$PREVIEW/{$BONUS_CODE}/")
    fun fetchCartOverView(@Path("bonus_code") bonusCode:String):Call<CartOverViewResponse>


    /**
     * Checkout posts under ORDERS rather than CART and returns the Order type that OrderServices
     * also uses.
     */
    @POST(API + "/" + V3 + "/" + ORDERS+"/")
    fun cartCheckout( @Body checkoutRequest: CheckoutRequest):Call<Order>

}
