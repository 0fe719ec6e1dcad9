/*
 * Declares the Retrofit endpoints for the fashion line. They cover listing brands and categories
 * and fetching an offer by brand, category and size or by an uploaded image. They also manage one
 * server-side cart with its items and voucher, and create orders and then change them through
 * pickup, voucher, bank account, payment and return calls. Each method is a suspend call: the
 * trailing Continuation is resumed with the raw Response, so callers check the HTTP status and
 * read the body themselves. The relative paths resolve against the Retrofit base URL, and order
 * calls carry the numeric order id in the path.
 */
package api;

import app.models.CartSummary;
import app.models.FashionBrands;
import app.models.FashionCart;
import app.models.FashionCartItemAdd;
import app.models.FashionCategories;
import app.models.FashionCreateOrder;
import app.models.FashionImageOffer;
import app.models.FashionMakePaymentDecision2;
import app.models.FashionMakeReturnDecision;
import app.models.FashionOffer;
import app.models.FashionOrder;
import app.models.FashionOrdersCodeAdd;
import app.models.FashionWriteBankAccount;
import app.models.CartVoucherCodeAdd;
import app.models.WritePickupDate;

import okhttp3.MultipartBody;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Multipart;

public interface BrandsApiService {
    /**
     * Sends the chosen pickup date as the JSON body and gets back the updated order.
     */
    @PUT("api/v4/fashion/orders/{id}/pickup_date/")
    Object updatePickupDate(@Path("id") int id, @Body WritePickupDate writePickupDate, Continuation<? super Response<FashionOrder>> continuation);

    @GET("api/v4/fashion/categories/")
    Object getCategories(Continuation<? super Response<FashionCategories>> continuation);

    /**
     * Applies a voucher code to the cart, and the reply is the whole cart rather than just the
     * voucher.
     */
    @POST("api/v4/fashion/cart/voucher/")
    Object addVoucher(@Body CartVoucherCodeAdd cartVoucherCodeAdd, Continuation<? super Response<FashionCart>> continuation);

    /**
     * Fashion cart item ids are Strings, and Retrofit URL-encodes the value before placing it in
     * the path.
     */
    @DELETE("api/v4/fashion/cart/items/{item_id}/")
    Object deleteCartItem(@Path("item_id") String itemId, Continuation<? super Response<FashionCart>> continuation);

    @POST("api/v4/fashion/orders/")
    Object createOrder(@Body FashionCreateOrder fashionCreateOrder, Continuation<? super Response<FashionOrder>> continuation);

    /**
     * Sent as multipart form data: the brand and category ids go as named parts, and the image
     * part carries its own name and headers inside the MultipartBody.Part.
     */
    @Multipart
    @POST("api/v4/fashion/image_offer/")
    Object uploadImageOffer(@Part("fashion_brand") int fashionBrand, @Part("fashion_category") int fashionCategory, @Part MultipartBody.Part imageUploadPart, Continuation<? super Response<FashionImageOffer>> continuation);

    @GET("api/v4/fashion/brands/")
    Object getBrands(Continuation<? super Response<FashionBrands>> continuation);

    /**
     * Works on a collection rather than one order: there is no id in the path, and the reply is a
     * bare list of integers.
     */
    @PUT("api/v4/fashion/orders/invalid_bank_account/")
    Object markInvalidBankAccount(@Body FashionWriteBankAccount fashionWriteBankAccount, Continuation<? super Response<List<Integer>>> continuation);

    @GET("api/v4/fashion/orders/{id}/")
    Object getOrder(@Path("id") int id, Continuation<? super Response<FashionOrder>> continuation);

    @PUT("api/v4/fashion/orders/{id}/voucher/")
    Object updateOrderVoucher(@Path("id") int id, @Body FashionOrdersCodeAdd fashionOrdersCodeAdd, Continuation<? super Response<FashionOrder>> continuation);

    /**
     * All three filters are nullable, and Retrofit omits a null one from the query, so a caller
     * can ask for an offer with only some of them set.
     */
    @GET("api/v4/fashion/offer/")
    Object getOffer(@Query("fashion_brand") Integer fashionBrand, @Query("fashion_category") Integer fashionCategory, @Query("size") String size, Continuation<? super Response<FashionOffer>> continuation);

    @GET("api/v4/fashion/cart/summary/")
    Object getCartSummary(Continuation<? super Response<CartSummary>> continuation);

    @POST("api/v4/fashion/cart/items/")
    Object addCartItem(@Body FashionCartItemAdd fashionCartItemAdd, Continuation<? super Response<FashionCart>> continuation);

    @GET("api/v4/fashion/cart/")
    Object getCart(Continuation<? super Response<FashionCart>> continuation);

    /**
     * Takes no body; the order id alone selects which pickup to cancel.
     */
    @PUT("api/v4/fashion/orders/{id}/cancel_pickup/")
    Object cancelPickup(@Path("id") int id, Continuation<? super Response<FashionOrder>> continuation);

    @PUT("api/v4/fashion/orders/{id}/make_return_decision/")
    Object makeReturnDecision(@Path("id") int id, @Body FashionMakeReturnDecision fashionMakeReturnDecision, Continuation<? super Response<FashionOrder>> continuation);

    /**
     * Removes the cart voucher and returns the cart as it stands afterwards.
     */
    @DELETE("api/v4/fashion/cart/voucher/")
    Object deleteCartVoucher(Continuation<? super Response<FashionCart>> continuation);

    @DELETE("api/v4/fashion/cart/")
    Object deleteCart(Continuation<? super Response<FashionCart>> continuation);

    /**
     * Replaces the bank account on a single order, unlike markInvalidBankAccount, which has no
     * order id.
     */
    @PUT("api/v4/fashion/orders/{id}/update_bank_account/")
    Object updateBankAccount(@Path("id") int id, @Body FashionWriteBankAccount fashionWriteBankAccount, Continuation<? super Response<FashionOrder>> continuation);

    @PUT("api/v4/fashion/orders/{id}/make_payment_decision/")
    Object makePaymentDecision(@Path("id") int id, @Body FashionMakePaymentDecision2 fashionMakePaymentDecision2, Continuation<? super Response<FashionOrder>> continuation);

    /**
     * Counterpart of updateOrderVoucher: it drops the order's voucher and returns the updated
     * order.
     */
    @DELETE("api/v4/fashion/orders/{id}/voucher/")
    Object deleteOrderVoucher(@Path("id") int id, Continuation<? super Response<FashionOrder>> continuation);
}
