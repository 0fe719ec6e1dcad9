/*
 * Declares Retrofit calls for the user's order history and for changes to single orders: paging
 * the list, reading details and payment decisions, submitting payment or return decisions,
 * changing bank data, and changing shipping info. Calls about one order put its id into the {ID}
 * segment; the list and the bank update for all orders need no id. The version differs per call,
 * V4 for the list, details and decisions, V3 for payment decisions, bank and shipping updates, so
 * any path edit must keep each call's version.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.data.remote.dto.order.OrderDetail
import de.melrefen.data.remote.dto.order.Orders
import de.melrefen.data.remote.dto.order.PaymentDecision
import de.melrefen.data.remote.dto.order.UpdateLogisticProvider
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.ID
import de.melrefen.data.remote.service.ServiceConstants.INVALID_BANK_ACCOUNT
import de.melrefen.data.remote.service.ServiceConstants.LIMIT
import de.melrefen.data.remote.service.ServiceConstants.MAKE_PAYMENT_DECISION
import de.melrefen.data.remote.service.ServiceConstants.MAKE_RETURN_DECISION
import de.melrefen.data.remote.service.ServiceConstants.OFFSET
import de.melrefen.data.remote.service.ServiceConstants.ORDERS
import de.melrefen.data.remote.service.ServiceConstants.PAYMENT_DECISION
import de.melrefen.data.remote.service.ServiceConstants.SHIPPING_INFO
import de.melrefen.data.remote.service.ServiceConstants.UPDATE_BANK_ACCOUNT
import de.melrefen.data.remote.service.ServiceConstants.V3
import de.melrefen.data.remote.service.ServiceConstants.V4
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderServices {
    /**
     * Offset 20 and limit 10 give api/v4/orders/?offset=20&limit=10. Both are non-null Int, so
     * both are sent on every call.
     */
    @GET(API + "/" + V4 + "/" + ORDERS + "/")
    fun getOrders(@Query(OFFSET) offset:Int, @Query(LIMIT) limit:Int):Call<Orders>

    @GET(API + "/" + V4 + "/" + ORDERS + "/{" + ID + "}" + "/")
    fun getOrderInfo(@Path(ID)orderId:String):Call<OrderDetail>

    @GET(API + "/" + V3 + "/" + ORDERS + "/{" + ID + "}" + "/" + PAYMENT_DECISION + "/")
    fun getPaymentDecision(@Path(ID)orderId:String):Call<List<PaymentDecision>>

    /**
     * Both decision calls reply with OrderDetail, the same type that getOrderInfo returns.
     */
    @PUT(API + "/" + V4 + "/" + ORDERS + "/{" + ID + "}" + "/" + MAKE_PAYMENT_DECISION + "/")
    fun updateOrderPayment(@Path(ID)orderId:String, @Body decisionRequest: DecisionRequest):Call<OrderDetail>

    @PUT(API + "/" + V4 + "/" + ORDERS + "/{" + ID + "}" + "/" + MAKE_RETURN_DECISION + "/")
    fun updateReturnDecision(@Path(ID)orderId:String,@Body decisionRequest: ReturnDecisionRequest):Call<OrderDetail>

    @PUT(API + "/" + V3 + "/" + ORDERS + "/{" + ID + "}" + "/" + UPDATE_BANK_ACCOUNT + "/")
    fun updateOrderBankData(@Path(ID)orderId:String,@Body bankData: BankData):Call<Order>

    /**
     * This call has no {ID}. One BankData body goes to orders/invalid_bank_account/, and the reply
     * is converted into a list of Order.
     */
    @PUT(API + "/" + V3 + "/" + ORDERS + "/" + INVALID_BANK_ACCOUNT + "/")
    fun updateAllOrdersBankData(@Body bankData: BankData):Call<List<Order>>

    @PUT(API + "/" + V3 + "/" + ORDERS + "/{" + ID + "}" + "/" + SHIPPING_INFO + "/")
    fun updateCollectionAddress(@Path(ID)orderId:String,@Body updateLogisticProvider : UpdateLogisticProvider):Call<Order>


}
