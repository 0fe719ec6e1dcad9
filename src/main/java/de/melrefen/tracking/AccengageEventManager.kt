/*
 * Sends shopping events to the Accengage A4S SDK and pushes device profile attributes to it. Each
 * log method that sends an event builds a JSONObject with a counter or amount, a timestamp from
 * the shared dateFormat and the current marketplace country code, then calls trackEvent with a
 * fixed numeric id. Most of them also call updateDeviceInfo, and logPurchase also calls
 * updatePurchaseInfo; both write DeviceId and the marketplace into a DeviceInformation passed to
 * updateDeviceInformation. Exceptions raised inside the try blocks are caught and discarded, so
 * callers get no signal when tracking fails.
 */
package de.melrefen.tracking

import android.util.Log

import com.ad4screen.sdk.A4S
import com.ad4screen.sdk.service.modules.profile.DeviceInformation

import de.melrefen.App
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.cart.Item
import de.melrefen.utils.ObjectUtil

import java.text.SimpleDateFormat
import java.util.Date

import org.json.JSONObject

object AccengageEventManager {

    /**
     * JSON keys and event ids. Id 1001 is shared by the add, delete and reset cart events, 1002 is
     * code submit, 1003 is product offer and 1004 is purchase.
     */
    private const val PRODUCT_OFFER = "product_offer"
    private const val PRODUCT_OFFER_DATE = "product_offer_date"
    private const val PRODUCT_OFFER_ID = 1003L

    private const val CODE_SUBMIT = "code_submit"
    private const val CODE_SUBMIT_DATE = "code_submit_date"
    private const val CODE_SUBMIT_ID = 1002L
    private const val MARKETPLACE = "marketplace"
    private const val ADD_TO_CART = "add_to_cart"
    private const val ADD_TO_CART_ID = 1001L

    private const val CART_TOTAL_PRICE = "add_to_cart_total_price"
    private const val ADD_TO_CART_DATE = "add_to_cart_date"
    private const val DEVICE_ID = "DeviceId"
    private const val SELL_DATE = "sell_date"
    private const val SELL_TOTAL_PRICE = "sell_total_price"
    private const val SELL_ITEMS_COUNT = "sell_items_count"
    private const val SELL_ITEMS_ID = 1004L
    private const val PURCHASE_COUNTER = "purchase_counter"
    private const val PURCHASE_LAST_DATE = "purchase_last_date"
    private const val OPTOUT_KEY = "NL_optin"

    /**
     * Formats the local date and time to the second, followed by an RFC 822 zone offset such as
     * +0100. It uses the default locale, and this one instance formats every timestamp in the
     * object.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ")

    fun logCodeSubmit() {
        try {
            val eventData = JSONObject()
            eventData.put(CODE_SUBMIT, "+1")
            eventData.put(CODE_SUBMIT_DATE, dateFormat.format(Date(System.currentTimeMillis())))
            eventData.put(MARKETPLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
            // Device information is pushed before trackEvent is called for this event.
            updateDeviceInfo()
            A4S.get(App.context).trackEvent(CODE_SUBMIT_ID, eventData.toString())
            Log.d("AccengageEventManager", "logCodeSubmit: $eventData")
        } catch (e: Exception) {

        }

    }

    fun logProductOffer() {
        try {
            val eventData = JSONObject()
            eventData.put(PRODUCT_OFFER, "+1")
            eventData.put(PRODUCT_OFFER_DATE, dateFormat.format(Date(System.currentTimeMillis())))
            eventData.put(MARKETPLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
            A4S.get(App.context).trackEvent(PRODUCT_OFFER_ID, eventData.toString())
            Log.d("AccengageEventManager", "logProductOffer: $eventData")
        } catch (e: Exception) {

        }


    }

    fun logAddToCart(cartProducts: List<Item>?) {
        // Nothing is sent when ObjectUtil.isEmptyList reports the list empty, and the !! below
        // relies on this check having passed.
        if (!ObjectUtil.isEmptyList(cartProducts)) {
            var cartBasketPrice = 0.0
            try {
                for (cartItem in cartProducts!!) {
                    // component2 is a nullable number string, and null values add nothing. For
                    // example, "9.99", null and "5.01" give a total of 15.0 and a count of 3,
                    // because the count is the full list size.
                    val cartItemPrice = cartItem.component2()
                    if (cartItemPrice != null) {
                        cartBasketPrice += cartItemPrice.toDouble()
                    }
                }

                val eventData = JSONObject()
                eventData.put(CART_TOTAL_PRICE, cartBasketPrice)
                eventData.put(ADD_TO_CART, cartProducts.size)
                eventData.put(
                    ADD_TO_CART_DATE,
                    dateFormat.format(Date(System.currentTimeMillis()))
                )
                eventData.put(MARKETPLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
                updateDeviceInfo()
                A4S.get(App.context).trackEvent(ADD_TO_CART_ID, eventData.toString())
                Log.d("AccengageEventManager", "logAddToCart: $eventData")
            } catch (e: Exception) {

            }
        }
    }

    fun logDeleteFromCart(cartResponse: Item) {
        try {
            var cartItemPrice: Double = 0.0
            if (!ObjectUtil.isNull(cartResponse) && !ObjectUtil.isNull(cartResponse.price)) {
                // The price is negated, so "4.50" is sent as -4.5. A null item or null price
                // leaves 0.0.
                cartItemPrice = cartResponse.price!!.toDouble() * -1
            }
            val eventData = JSONObject()
            // Uses the same event id and keys as logAddToCart, with the string "-1" in the count
            // field.
            eventData.put(ADD_TO_CART, "-1")
            eventData.put(CART_TOTAL_PRICE, cartItemPrice)
            eventData.put(
                ADD_TO_CART_DATE,
                dateFormat.format(Date(System.currentTimeMillis()))
            )
            eventData.put(MARKETPLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
            A4S.get(App.context).trackEvent(ADD_TO_CART_ID, eventData.toString())
            Log.d("AccengageEventManager", "logDeleteFromCart: $eventData")
        } catch (e: Exception) {

        }

    }

    fun logResetCart() {
        try {
            val eventData = JSONObject()
            // Sends a single "-1" with total price 0.0 and no item data.
            eventData.put(ADD_TO_CART, "-1")
            eventData.put(CART_TOTAL_PRICE, 0.0)
            eventData.put(
                ADD_TO_CART_DATE,
                dateFormat.format(Date(System.currentTimeMillis()))
            )
            eventData.put(MARKETPLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
            updateDeviceInfo()
            A4S.get(App.context).trackEvent(ADD_TO_CART_ID, eventData.toString())
        } catch (e: Exception) {

        }

    }

    fun logPurchase(cartProducts: List<Item>) {
        // The timestamp is taken once, so in the non-empty branch sell_date and purchase_last_date
        // match.
        val sellDate = dateFormat.format(Date(System.currentTimeMillis()))
        if (!ObjectUtil.isEmptyList(cartProducts)) {
            var cartBasketPrice = 0.0
            for (cartItem in cartProducts) {
                val cartItemPrice: String? = cartItem.component2()
                if (!ObjectUtil.isNull(cartItemPrice)) {
                    cartBasketPrice += cartItemPrice!!.toDouble()
                }
            }
            try {
                val eventData = JSONObject()
                eventData.put(SELL_TOTAL_PRICE, cartBasketPrice)
                eventData.put(SELL_ITEMS_COUNT, cartProducts.size)
                eventData.put(SELL_DATE, sellDate)
                eventData.put(MARKETPLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
                // Purchase attributes are sent before the event, and updatePurchaseInfo increments
                // purchase_counter by 1.0 on each call.
                updatePurchaseInfo(sellDate)
                updateDeviceInfo()
                A4S.get(App.context).trackEvent(SELL_ITEMS_ID, eventData.toString())
            } catch (e: Exception) {

            }
        }  else {
            // An empty list still records a purchase with total 0.0 and count 0, and it still
            // increments the purchase counter.
            try {
                val eventData = JSONObject()
                eventData.put(SELL_TOTAL_PRICE, 0.0)
                eventData.put(SELL_ITEMS_COUNT, 0)
                eventData.put(SELL_DATE, dateFormat.format(Date(System.currentTimeMillis())))
                eventData.put(MARKETPLACE, MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
                updatePurchaseInfo(sellDate)
                updateDeviceInfo()
                A4S.get(App.context).trackEvent(SELL_ITEMS_ID, eventData.toString())
            } catch (e: Exception) {

            }
        }

    }

    /**
     * Builds a fresh DeviceInformation on each call, with DeviceId taken from the SDK's androidId
     * plus the marketplace country code.
     */
    private fun updateDeviceInfo() {
        val deviceInfo = DeviceInformation()
        val a4s = A4S.get(App.context)
        deviceInfo[DEVICE_ID] = a4s.androidId
        deviceInfo[MARKETPLACE] = MarketPlaceManager.getInstance().currentMarketPlace.countryCode
        A4S.get(App.context).updateDeviceInformation(deviceInfo)
    }

    private fun updatePurchaseInfo(sellDate: String) {
        val deviceInfo = DeviceInformation()
        // The counter increment and the last purchase date go out in the same update as DeviceId
        // and the marketplace.
        deviceInfo.increment(PURCHASE_COUNTER, 1.0)
        deviceInfo.set(PURCHASE_LAST_DATE, sellDate)
        val a4s = A4S.get(App.context).androidId
        deviceInfo[DEVICE_ID] = a4s
        deviceInfo[MARKETPLACE] = MarketPlaceManager.getInstance().currentMarketPlace.countryCode
        A4S.get(App.context).updateDeviceInformation(deviceInfo)
    }

    /**
     * Stores isOptedIn as given under OPTOUT_KEY, together with DeviceId and the marketplace, in
     * one device information update.
     */
    fun updateOptOut(isOptedIn: Boolean) {
        val deviceInfo = DeviceInformation()
        deviceInfo[OPTOUT_KEY] = isOptedIn
        val a4s = A4S.get(App.context).androidId
        deviceInfo[DEVICE_ID] = a4s
        deviceInfo[MARKETPLACE] = MarketPlaceManager.getInstance().currentMarketPlace.countryCode
        A4S.get(App.context).updateDeviceInformation(deviceInfo)
    }
}
