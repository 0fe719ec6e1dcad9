/*
 * Declares the Retrofit endpoints for the media line, mirroring the fashion set with media models.
 * They cover one server-side cart with items and a voucher, and an offer looked up by EAN. Orders
 * can be cancelled as a whole or per item, and updated with shipping info, bank account or the
 * account used by updatePaypalAccount, and payment and return decisions. Each method is a suspend
 * call whose Continuation receives the raw Response, so status checks and error bodies are left to
 * the caller. The relative paths resolve against the Retrofit base URL.
 */
package api;

import app.models.MediaCart;
import app.models.MediaCartItemAdd;
import app.models.MediaCartSummary;
import app.models.MediaCreateOrder;
import app.models.MediaMakePaymentDecision;
import app.models.MediaMakeReturnDecision;
import app.models.MediaOrder;
import app.models.MediaOrderAddVoucher;
import app.models.MediaShippingInfo;
import app.models.MediaWriteBankAccount;
import app.models.MediaWritePaypalAccount;
import app.models.CartVoucherCodeAdd;
import app.models.Offer;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BrandsRemoteDataSource {
    /**
     * Adds an item to the media cart and returns the whole cart after the change.
     */
    @POST("api/v4/media/cart/items/")
    Object addCartItem(@Body MediaCartItemAdd mediaCartItemAdd, Continuation<? super Response<MediaCart>> continuation);

    @PUT("api/v4/media/orders/{id}/make_return_decision/")
    Object makeReturnDecision(@Path("id") int id, @Body MediaMakeReturnDecision mediaMakeReturnDecision, Continuation<? super Response<MediaOrder>> continuation);

    @POST("api/v4/media/orders/")
    Object createOrder(@Body MediaCreateOrder mediaCreateOrder, Continuation<? super Response<MediaOrder>> continuation);

    @PUT("api/v4/media/orders/{id}/make_payment_decision/")
    Object makePaymentDecision(@Path("id") int id, @Body MediaMakePaymentDecision mediaMakePaymentDecision, Continuation<? super Response<MediaOrder>> continuation);

    /**
     * Cancels the whole order; cancelOrderItem below cancels a single line.
     */
    @PUT("api/v4/media/orders/{id}/cancel/")
    Object cancelOrder(@Path("id") int id, Continuation<? super Response<MediaOrder>> continuation);

    @PUT("api/v4/media/orders/{parent_lookup_order_id}/items/{id}/cancel/")
    Object cancelOrderItem(@Path("id") int id, @Path("parent_lookup_order_id") int orderId, Continuation<? super Response<MediaOrder>> continuation);

    @GET("api/v4/media/cart/summary/")
    Object getCartSummary(Continuation<? super Response<MediaCartSummary>> continuation);

    @PUT("api/v4/media/orders/{id}/update_paypal_account/")
    Object updatePaypalAccount(@Path("id") int id, @Body MediaWritePaypalAccount mediaWritePaypalAccount, Continuation<? super Response<MediaOrder>> continuation);

    /**
     * Applies a voucher code to the cart, and the reply is the full cart.
     */
    @POST("api/v4/media/cart/voucher/")
    Object addVoucher(@Body CartVoucherCodeAdd cartVoucherCodeAdd, Continuation<? super Response<MediaCart>> continuation);

    @PUT("api/v4/media/orders/{id}/voucher/")
    Object updateOrderVoucher(@Path("id") int id, @Body MediaOrderAddVoucher mediaOrderAddVoucher, Continuation<? super Response<MediaOrder>> continuation);

    @GET("api/v4/media/orders/{id}/")
    Object getOrder(@Path("id") int id, Continuation<? super Response<MediaOrder>> continuation);

    /**
     * Replaces the bank account on a single order and returns the updated order.
     */
    @PUT("api/v4/media/orders/{id}/update_bank_account/")
    Object updateBankAccount(@Path("id") int id, @Body MediaWriteBankAccount mediaWriteBankAccount, Continuation<? super Response<MediaOrder>> continuation);

    @DELETE("api/v4/media/cart/voucher/")
    Object deleteCartVoucher(Continuation<? super Response<MediaCart>> continuation);

    @PUT("api/v4/media/orders/{id}/cancel_pickup/")
    Object cancelPickup(@Path("id") int id, Continuation<? super Response<MediaOrder>> continuation);

    /**
     * Media cart item ids are ints, while fashion cart item ids are Strings.
     */
    @DELETE("api/v4/media/cart/items/{item_id}/")
    Object deleteCartItem(@Path("item_id") int itemId, Continuation<? super Response<MediaCart>> continuation);

    /**
     * Collection-level call: there is no order id in the path, and the reply is a list of
     * integers.
     */
    @PUT("api/v4/media/orders/invalid_paypal_account/")
    Object markInvalidPaypalAccount(@Body MediaWritePaypalAccount mediaWritePaypalAccount, Continuation<? super Response<List<Integer>>> continuation);

    @GET("api/v4/media/cart/")
    Object getCart(Continuation<? super Response<MediaCart>> continuation);

    /**
     * Looks up an offer by a single ean query value; Retrofit omits a null ean from the query.
     */
    @GET("api/v4/media/offer/")
    Object getOffer(@Query("ean") String ean, Continuation<? super Response<Offer>> continuation);

    /**
     * Same shape as markInvalidPaypalAccount, but the body carries bank account data.
     */
    @PUT("api/v4/media/orders/invalid_bank_account/")
    Object markInvalidBankAccount(@Body MediaWriteBankAccount mediaWriteBankAccount, Continuation<? super Response<List<Integer>>> continuation);

    @DELETE("api/v4/media/cart/")
    Object deleteCart(Continuation<? super Response<MediaCart>> continuation);

    /**
     * Writes shipping information onto an existing order and returns the updated order.
     */
    @PUT("api/v4/media/orders/{id}/shipping_info/")
    Object updateShippingInfo(@Path("id") int id, @Body MediaShippingInfo mediaShippingInfo, Continuation<? super Response<MediaOrder>> continuation);
}
