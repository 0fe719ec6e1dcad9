/*
 * Reports app and sale events to the Adjust SDK, taking each event token from the current
 * marketplace's adjustEventMap through getEventToken. Every tracking method adds the marketplace
 * country code as a global callback parameter and none removes it, so it stays attached to later
 * events. Per-event values go either on the AdjustEvent itself or into global parameters, most of
 * which are removed right after trackEvent. checkoutCompletedEvent calls userTypeEvent before
 * tracking its own sale event, so one checkout produces two events.
 */
package de.melrefen.tracking

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent

import de.melrefen.data.MarketPlaceManager
import de.melrefen.utils.CurrencyFormatter

import java.util.Locale

class AdjustManager {

    //Region constants

    companion object {

        /**
         * Parameter keys and the names passed to getEventToken. The *_TOKEN, COUPON_COSTS,
         * SALE_WITHOUT_COUPON, ORDER_ID_EVENT, New and Existing values are map keys, not Adjust
         * tokens themselves.
         */
        const val MARKET_PLACE = "marketplace"

        const val REVENUE = "revenue"
        const val SALE_NEW_USER = "New"
        const val Consumer_Status = "Consumer_Status"
        const val SALE_Existing_USER = "Existing"

        const val COMPLETE_SALE = "COMPLETE_SALE_TOKEN"
        const val SALE_WITHOUT_COUPON = "SALE_WITHOUT_COUPON"
        const val COUPON_COSTS = "COUPON_COSTS"
        const val ORDER_ID = "order_id"
        const val USER_ID = "user_id"
        const val ORDER_ID_EVENT = "ORDER_ID_EVENT"
        const val OPEN_FASHION_APP = "open_fashion_app"
        const val ADD_TO_CART_TOKEN = "ADD_TO_CART_TOKEN"
        const val PRODUCT_ID = "productID"
        const val PRODUCT_OFFER_TOKEN = "PRODUCT_OFFER_TOKEN"
        const val SCANNING_TOKEN = "SCANNING_TOKEN"
        const val MANUAL_INPUT_TOKEN = "MANUAL_INPUT_TOKEN"

        /**
         * Returns null when the marketplace map has no entry for the name, and that null is passed
         * straight to the AdjustEvent constructor.
         */
        fun getEventToken(event: String): String? {
            return MarketPlaceManager.getInstance().currentMarketPlace.adjustEventMap[event]
        }
    }

    /**
     * this method is responsible for adjust a COMPLETE SALE
     */
    @SuppressLint("LongLogTag")
    fun checkoutCompletedEvent(price: String,orderId: String, userId:String, isNewUser:Boolean) {
        try {
            val currency: String = MarketPlaceManager.getInstance().currentMarketPlace.currencyISOCode
            // An empty price becomes 0.0. A non-numeric price throws NumberFormatException, which
            // the catch below prints, and no event is sent.
            val cartPriceValue = if (!TextUtils.isEmpty(price)) CurrencyFormatter.round(price.toDouble() ,2) else 0.0
            val existingCustomerStatus: String = MarketPlaceManager.getInstance().currentMarketPlace.existingCustomerStatus
            // Consumer_Status takes the marketplace's own status strings, while userTypeEvent uses
            // the fixed New or Existing names to look up its token.
            val consumerStatus = if(isNewUser) MarketPlaceManager.getInstance().currentMarketPlace.newCustomerStatus else existingCustomerStatus
            // userTypeEvent tracks its event first and removes USER_ID when done. USER_ID is then
            // added again below before the sale event is tracked.
            userTypeEvent(isNewUser ,cartPriceValue ,orderId ,userId)

            val token = getEventToken(COMPLETE_SALE)
            val eventCompleteSale = AdjustEvent(token)
            eventCompleteSale.addPartnerParameter(ORDER_ID, orderId)
            eventCompleteSale.addPartnerParameter(Consumer_Status, consumerStatus)
            eventCompleteSale.setRevenue(cartPriceValue, currency)
            Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
            Adjust.addGlobalCallbackParameter(USER_ID , userId)
            // The ORDER_ID and REVENUE partner parameters are removed right after tracking, so they
            // only go on this event.
            Adjust.addGlobalPartnerParameter(ORDER_ID, orderId)
            // priceFormat gives two decimals with a dot, so 12.5 becomes "12.50".
            Adjust.addGlobalPartnerParameter(REVENUE, priceFormat(cartPriceValue))
            Adjust.trackEvent(eventCompleteSale)
            // Removing USER_ID right after tracking keeps it off later events in the session.
            // ORDER_ID and REVENUE are removed as partner parameters as well.
            Adjust.removeGlobalCallbackParameter(USER_ID)
            Adjust.removeGlobalPartnerParameter(ORDER_ID)
            Adjust.removeGlobalPartnerParameter(REVENUE)
            Log.i(
                "Adjust-complete-sale",
                "COMPLETE-SALE PRICE:$cartPriceValue currency: $currency order id : $orderId"
            )

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }


    }

    /**
     * this method is responsible for adjust a total coupon value
     */
    @SuppressLint("LongLogTag")
    fun couponValueEvent(couponValue:String,orderId: String) {
        try {
            val currency: String = MarketPlaceManager.getInstance().currentMarketPlace.currencyISOCode
            // Empty coupon text yields a revenue of 0.0. ORDER_ID is a global callback parameter
            // only for this trackEvent call.
            val couponValuePrice = if (!TextUtils.isEmpty(couponValue)) CurrencyFormatter.round(couponValue.toDouble() ,2) else 0.0
            val token = getEventToken(COUPON_COSTS)
            val eventCompleteSale = AdjustEvent(token)
            eventCompleteSale.setRevenue(couponValuePrice, currency)
            Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
            Adjust.addGlobalCallbackParameter(ORDER_ID , orderId)
            Adjust.trackEvent(eventCompleteSale)
            Adjust.removeGlobalCallbackParameter(ORDER_ID)
            Log.i("Adjust-Coupon", "Coupon price:$couponValue currency: $currency order id : $orderId")

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * this method is responsible for adjust a sale without coupon value
     */
    @SuppressLint("LongLogTag")
    fun checkoutValueWithoutCouponValueEvent( totalEstimatedValue: Double , couponValue:String,orderId : String) {
        try {
            val currency: String = MarketPlaceManager.getInstance().currentMarketPlace.currencyISOCode
            val couponValuePrice = if (!TextUtils.isEmpty(couponValue)) CurrencyFormatter.round(couponValue.toDouble() ,2) else 0.0
            // Revenue is the total minus the coupon value, so 50.0 with coupon "10" gives 40.0. A
            // coupon larger than the total gives a negative revenue.
            val withoutCoupon = totalEstimatedValue - couponValuePrice
            val withoutCouponToken = getEventToken(SALE_WITHOUT_COUPON)
            val eventPurchase = AdjustEvent(withoutCouponToken)
            eventPurchase.setRevenue(withoutCoupon, currency)
            Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
            // ORDER_ID stays set as a global callback parameter after this method returns. Of the
            // calls here, only couponValueEvent and userTypeEvent remove it.
            Adjust.addGlobalCallbackParameter(ORDER_ID, orderId)
            Adjust.trackEvent(eventPurchase)
            Log.i("Adjust", "SALE-WITHOUT-COUPON PRICE:$withoutCoupon currency: $currency Order ID:$orderId")

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * this method is responsible for adjust a purchase offer
     */
    fun purchaseOfferEvent(isbn: String) {
        // The product id goes on this event as a partner parameter, so it does not carry over to
        // other events.
        val token = getEventToken(PRODUCT_OFFER_TOKEN)
        val event = AdjustEvent(token)
        Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
        event.addPartnerParameter(PRODUCT_ID, isbn)
        Adjust.trackEvent(event)

    }

    /**
     * this method is responsible for adjust add to cart
     */
    fun addToCartEvent(isbn: String) {
        val token = getEventToken(ADD_TO_CART_TOKEN)
        val event = AdjustEvent(token)
        Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
        event.addPartnerParameter(PRODUCT_ID, isbn)
        Adjust.trackEvent(event)
    }

    /**
     * this method is responsible for adjust order id event
     */
    @SuppressLint("LongLogTag")
    fun orderIDEvent(orderId: String) {
        val token = getEventToken(ORDER_ID_EVENT)
        val orderIdEvent = AdjustEvent(token)
        // The order id is attached to the event itself rather than set as a global parameter.
        orderIdEvent.setOrderId(orderId)
        Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
        Log.i("Adjust", "Order-Id: -- $orderId --")
        Adjust.trackEvent(orderIdEvent)
    }

    /**
     * this method is responsible for adjust a manual code input
     */
    fun codeSubmitInputEvent() {
        // Carries no parameters of its own beyond the global marketplace code.
        val token = getEventToken(MANUAL_INPUT_TOKEN)
        val adjustEvent = AdjustEvent(token)
        Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
        Adjust.trackEvent(adjustEvent)
    }

    /**
     * this method is responsible for adjust a scanning code
     */
    fun codeSubmitScanEvent() {
        // Like codeSubmitInputEvent, but uses the token found under SCANNING_TOKEN.
        val token = getEventToken(SCANNING_TOKEN)
        val ajustScanEvent = AdjustEvent(token)
        Adjust.addGlobalCallbackParameter(MARKET_PLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
        Adjust.trackEvent(ajustScanEvent)
    }

    private fun userTypeEvent(
        isNewUser: Boolean,
        totalPrice: Double,
        orderId: String,
        userId: String
    ) {
        // Looks up the token under "New" or "Existing". The revenue is the already rounded price
        // passed in by checkoutCompletedEvent.
        val saleConsumerStatus = if (isNewUser) SALE_NEW_USER else SALE_Existing_USER
        val adjustEvent = AdjustEvent(getEventToken(saleConsumerStatus))
        val currency: String =
            MarketPlaceManager.getInstance().currentMarketPlace.currencyISOCode
        adjustEvent.setRevenue(totalPrice, currency)
        Adjust.addGlobalCallbackParameter(MARKET_PLACE,MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
        Adjust.addGlobalCallbackParameter(USER_ID,userId)
        Adjust.trackEvent(adjustEvent)
        // Clears the ORDER_ID and USER_ID globals after tracking, whichever method set them.
        Adjust.removeGlobalCallbackParameter(ORDER_ID) //remove parameter
        Adjust.removeGlobalCallbackParameter(USER_ID)
        Log.i(
            "Adjust",
            "userTypeEvent :$totalPrice currency: $currency new user:$isNewUser"
        )
    }

    private fun priceFormat(price: Double): String {
        // Locale.US fixes the decimal separator as a dot on any device locale. The output has two
        // places, so 3.14159 gives "3.14".
        return String.format(Locale.US,"%.2f", price)
    }

}
