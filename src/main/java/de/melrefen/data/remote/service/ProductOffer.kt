/*
 * Declares the two Retrofit calls of the product flow: looking up an offer by EAN and adding
 * products to the cart. The cart call replies with CartResponse, the type that CartService returns
 * for its cart reads and deletes.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.cart.CartResponse
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.CART
import de.melrefen.data.remote.service.ServiceConstants.EAN
import de.melrefen.data.remote.service.ServiceConstants.ITEMS
import de.melrefen.data.remote.service.ServiceConstants.OFFER
import de.melrefen.data.remote.service.ServiceConstants.V3
import de.melrefen.data.remote.service.ServiceConstants.V4
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProductOffer {

    /**
     * Here the EAN is a query parameter, not a path segment, so "123" gives api/v4/offer/?ean=123.
     */
    @GET(API + "/" + V4 + "/" + OFFER + "/")
    fun fetchProductInfo(@Query(EAN) ean:String): Call<ProductInfo>

    @POST(API + "/" + V3 + "/" + CART + "/" + ITEMS + "/")
    fun addProductsToCart(@Body addToCartRequests: AddToCartRequest): Call<CartResponse>
}
