/*
 * Declares a Retrofit suspend call that pages through orders, filtered by order status and product
 * type.
 */
package api;

import app.models.PaginatedOrderList;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface AuthApi {
    /**
     * Retrofit leaves null arguments out of the query string.
     */
    @GET("api/v4/all_orders/")
    Object getAllOrders(@Query("limit") Integer limit, @Query("offset") Integer offset, @Query("order_status") String orderStatus, @Query("product_type") String productType, Continuation<? super Response<PaginatedOrderList>> continuation);
}
