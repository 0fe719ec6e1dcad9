package api;

import de.melrefen.mxapi.models.PaginatedOrderList;

import coroutines.Continuation;

import network.ApiResponse;

import annotations.GET;
import annotations.Query;

public interface AuthApi {
    /**
     * Paged with limit and offset, and can be filtered by order status and product type.
     */
    @GET("api/v4/all_orders/")
    Object getAllOrders(@Query("limit") Integer limit, @Query("offset") Integer offset, @Query("order_status") String orderStatus, @Query("product_type") String productType, Continuation<? super ApiResponse<PaginatedOrderList>> continuation);
}
