/*
 * Sends analytics events and user properties to Firebase Analytics through one lazily created
 * FirebaseManager held in the companion object. Each logging method, once it decides to log,
 * builds a Bundle of parameters and calls setUserProperties to push the four cached user
 * properties again. It then logs the event under one of the private event-name constants. The
 * setter methods update the cached marketPlace, customerId and customerType fields and push them
 * at once, so every later event carries them too. clearInstance drops the held manager, so the
 * next access creates a fresh one whose cached fields are back at their defaults.
 */
package de.melrefen.tracking

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

import de.melrefen.App
import de.melrefen.utils.CurrencyFormatter
import de.melrefen.utils.ObjectUtil
import java.util.Locale

/**
 * The constructor is private, so a manager is only obtained through instance or getInstance; the
 * cached user fields live on the instance and last until clearInstance drops it.
 */
class FirebaseManager private constructor() {

//    CUSTOM EVENTS
//    SUBMIT
    private val result = "result"
    /**
     * Parameter keys: result carries the error text in logOfferErrors, and submit carries the
     * confirmation value in logIbanScanConfirmation.
     */
    private val submit = "submit"

//    add_to_cart
    private val priceParameter = "price"
    private val quantityParameter = "quantity"
    private val itemCategoryParameter = "item_category"
    /**
     * item_id is shared by the add_to_cart, offer_error and view_item events.
     */
    private val itemIdParameter = "item_id"

//    tracking_info
    private val itemQuantity = "item_quantity"

    // ecommerce_purchase
    private val couponParameter = "coupon"
    private val shippingParameter = "shipping"
    private val transactionIdParameter = "transaction_id"

//    scanner
    private val scannerType= "scanner_type"

//    submit_type
    private val submitTypeParameter = "submit_type"

//    PREDEFINED EVENTS oder auch RECOMMENDED EVENTS
    private val addPaymentEvent = "add_payment_info"
    private val addToCartEvent = "add_to_cart"
    private val beginCheckoutEvent = "begin_checkout"
    private val codeSubmitTypeEvent = "code_submit_type"
    private val deleteFromCartEvent = "deleteFromCart"
    private val cartThresholdEvent = "cart_threshold"
    private val ecommercePurchase = "ecommerce_purchase"
    private val loginEvent = "login"
    private val logoutEvent = "logout"
    private val offerErrorEvent = "offer_error"
    private val sign_up_event = "sign_up"
    private val view_item_event = "view_item"
    /**
     * logViewCart sends its event under the name view_item_list, not a cart-specific name.
     */
    private val view_cart_event = "view_item_list"
    private val tutorialCompleteEvent = "tutorial_complete"
    private val tutorialBeginEvent = "tutorial_begin"
    private val resendDoubleOptin = "resend_double_optin"
    private val checkout_stepLogin_1a_event = "checkout_step_1a_login"
    private val checkout_stepRegister_1b_event = "checkout_step_1b_register"
    private val checkout_stepBankdata_1c_event = "checkout_step_1c_bankdata"
    private val checkout_stepShipping_1d_event = "checkout_step_1d_shipping"
    private val checkout_stepSummary_2_event = "checkout_step_2_summary"
    private val checkout_stepFinishOk_3_event = "checkout_step_3_finish_ok"
    private val checkout_stepFinishOrderOverView_3_event = "checkout_step_3_finish_oderoverview"

//  scanner start
    /**
     * Create new event with parameter SCAN_TYPE or OCR_TYPE.
     */
    private val open_camera = "open_camera"

//  iban scanner
    private val ibanscan_button_click = "ibanscan_button_click"
    private val ibanscan_confirmation = "ibanscan_confirmation"


//    CUSTOM PROPERTIES
    val userTypeNew = "New"
    val userTypeExisting = "Existing"
    val userTypeUnkown = "Unknown"
    val userTypeLogin = "yxcvbn"
    private val marketplaceProperty = "marketplace_test"
    /**
     * Both marketplace property names always receive the same value, in setMarketPlaceProperty and
     * again in setUserProperties.
     */
    private val marketplacePropertyCorrected = "Marketplace"
    private val userIdProperty = "CustomerID"
    private val userTypeProperty = "CustomerType"

    /**
     * These cached values are sent again with every event and keep their defaults until a setter
     * runs; the default customerId equals LOGOUT_CUSTOMER_ID.
     */
    internal var marketPlace = ""
    internal var customerId = "00000"
    internal var customerType = "Unknown"

    private val dynamicLinkFirstOpenParameter = "dynamic_link_first_open"

    /**
     * Fires a fixed sample of twelve events with hard-coded values. It skips the tutorial,
     * checkout-step, threshold, camera, IBAN and double-opt-in events.
     */
    fun dumpData() {
        logAddPaymentEvent()
        logAddToCartEvent(14.01, 1, "eur", "book", "0825646035519", "Uk event")
        logCheckoutCompletedEvent("eur", 14.01, "0825646035519", "1231a12", "dhl")
        logBeginCheckoutEvent("eur", 14.01)
        logCodeSubmitType("Scan")
        logDeleteFromCart(1)
        logLogin()
        logLogout()
        logOfferErrors("404", "0825646035519")
        logViewItem("0825646035519", "10.0")
        logSignUp()
        logViewCart()
    }

    //region firebase event tracking

    fun logAddPaymentEvent() {
        // The bundle stays empty, so this event carries only the user properties.
        val params = Bundle()
        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(addPaymentEvent, params)
    }

    fun logAddToCartEvent(price: Double?, quantity: Int?, currency: String, itemCategory: String, itemId: String, itemName: String) {
        val params = Bundle()

        // price and quantity are nullable, but the !! operators throw NullPointerException on null
        // before anything is logged. The rounded price is sent twice, as price and as value.
        params.putDouble(priceParameter, CurrencyFormatter.round(price!!, 2))
        params.putDouble("value", CurrencyFormatter.round(price, 2))
        params.putInt(quantityParameter, quantity!!)
        // The currency is uppercased with the default locale, so "eur" is sent as "EUR".
        params.putString("currency", currency.uppercase(Locale.getDefault()))
        params.putString(itemCategoryParameter, itemCategory)
        params.putString(itemIdParameter, itemId)
        params.putString("item_name", itemName)

        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(addToCartEvent, params)
    }

    fun logBeginCheckoutEvent(currency: String, totalValue: Double?) {
        val params = Bundle()

        params.putString("currency", currency.uppercase(Locale.getDefault()))
        // A null totalValue throws here, before setUserProperties runs or the event is logged.
        params.putDouble("value", CurrencyFormatter.round(totalValue!!,2))

        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(beginCheckoutEvent, params)
    }

    fun logCheckoutCompletedEvent(currency: String, totalValue: Double?, coupon: String, transactionId: String, shipping: String) {
        val params = Bundle()

        params.putString("currency", currency.uppercase(Locale.getDefault()))
        params.putDouble("value", CurrencyFormatter.round(totalValue!!,2))
        // When ObjectUtil reports the coupon as empty, "NoBonuscode" is sent instead, so the
        // coupon parameter is always present.
        params.putString(couponParameter, if (ObjectUtil.isEmpty(coupon)) "NoBonuscode" else coupon)
        params.putString(transactionIdParameter, transactionId)
        params.putString(shippingParameter, shipping)

        setUserProperties()

        // The completed checkout is logged under the ecommerce_purchase event name.
        FirebaseAnalytics.getInstance(App.context).logEvent(ecommercePurchase, params)
    }

    fun logCodeSubmitType(submitType: String) {
        val params = Bundle()

        // The submit type string is sent unchanged; dumpData passes "Scan", the same value as
        // SCAN_TYPE.
        params.putString(submitTypeParameter, submitType)

        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(codeSubmitTypeEvent, params)
    }

    fun logDeleteFromCart(quantity: Int) {
        val params = Bundle()

        // Only the removed quantity is sent; no item id or price goes with it.
        params.putInt(quantityParameter, quantity)
        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(deleteFromCartEvent, params)
    }

    fun logLogin() {
        val params = Bundle()
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(loginEvent, params)
    }

    fun logLogout() {
        val params = Bundle()
        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(logoutEvent, params)
    }

    fun logOfferErrors(errorString: String, itemId: String) {
        val params = Bundle()

        params.putString(result, errorString)
        params.putString(itemIdParameter, itemId)

        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(offerErrorEvent, params)
    }

    fun logViewItem(itemID: String, price: String) {
        val params = Bundle()

        params.putString(itemIdParameter, itemID)
        // The price arrives as text. "10.0" parses and is rounded to 10.0, while text that fails
        // to parse, such as "" or "abc", throws inside the try. The empty catch then leaves value
        // at 0.0, and it also swallows any exception from round.
        var priceDouble =  0.0
        try {
            priceDouble = CurrencyFormatter.round(price.toDouble(),2)
        } catch (e: Exception) {
        }

        params.putDouble("value", priceDouble)
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(view_item_event, params)
    }

    fun cartOverThreshold(itemsCount: Int, totalValue: Double?, minAmount: Double) {
        // Nothing is logged when totalValue is null or below minAmount; equality passes. For
        // example, a total of 20.0 with a minimum of 20.0 logs, and 19.99 does not.
        if (null == totalValue || totalValue < minAmount) return
        val params = Bundle()
        // Only the item count is sent; the total that passed the check is not included.
        params.putInt(itemQuantity, itemsCount)
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(cartThresholdEvent, params)
    }

    fun logSignUp() {
        val params = Bundle()
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(sign_up_event, params)
    }

    fun logViewCart() {
        val params = Bundle()
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(view_cart_event, params)

    }

    fun logTutorialComplete() {
        val params = Bundle()
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(tutorialCompleteEvent, params)
    }

    fun logTutorialBegin() {
        val params = Bundle()
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(tutorialBeginEvent, params)
    }
    //endregion

    //region firebase properties tracking

    fun setMarketPlaceProperty(marketPlace: String) {
        // The cache is updated before the push, so the same value is re-sent by setUserProperties
        // on every later event.
        this.marketPlace = marketPlace
        FirebaseAnalytics.getInstance(App.context).setUserProperty(marketplaceProperty, marketPlace)
        FirebaseAnalytics.getInstance(App.context).setUserProperty(marketplacePropertyCorrected, marketPlace)
    }

    fun setCustomerIdProperty(customerId: String) {
        // Also re-sent on every later event; setting LOGOUT_CUSTOMER_ID restores the default
        // value.
        this.customerId = customerId
        FirebaseAnalytics.getInstance(App.context).setUserProperty(userIdProperty, customerId)
    }

    fun setCustomerTypeProperty(customerType: String) {
        // The strings userTypeNew, userTypeExisting and userTypeUnkown are public values of the
        // kind this field holds; its default matches userTypeUnkown.
        this.customerType = customerType
        FirebaseAnalytics.getInstance(App.context).setUserProperty(userTypeProperty, customerType)
    }


    //endregion
    fun logCheckoutLoginStep1B() {
        val params = Bundle()

        setUserProperties()
        // This method logs the step 1a login event name, not the 1b register name that
        // logCheckoutRegisterStep1B uses.
        FirebaseAnalytics.getInstance(App.context).logEvent(
            checkout_stepLogin_1a_event,
            params
        )
    }

    fun logCheckoutRegisterStep1B() {
        val params = Bundle()

        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(
            checkout_stepRegister_1b_event,
            params
        )
    }

    fun logCheckoutStepBankdata1C() {
        val params = Bundle()

        setUserProperties()
        // The checkout step methods differ only in the event name; none of them adds parameters.
        FirebaseAnalytics.getInstance(App.context).logEvent(
            checkout_stepBankdata_1c_event,
            params
        )
    }

    fun logCheckoutStepShipping1D() {
        val params = Bundle()

        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(
            checkout_stepShipping_1d_event,
            params
        )
    }

    fun logCheckoutStepSummary2() {
        val params = Bundle()

        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(
            checkout_stepSummary_2_event,
            params
        )
    }

    fun logCheckoutStepFinishOk() {
        val params = Bundle()

        setUserProperties()
        // logCheckoutStepFinishOk and logCheckoutStepFinishOrderOverView both log step 3 events
        // under different names.
        FirebaseAnalytics.getInstance(App.context).logEvent(
            checkout_stepFinishOk_3_event,
            params
        )
    }

    fun logCheckoutStepFinishOrderOverView() {
        val params = Bundle()

        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(
            checkout_stepFinishOrderOverView_3_event,
            params
        )
    }

    /**
     * open_camera event
     */
    fun logOpenCameraEvent(source: String) {
        val params = Bundle()
        // The source string is sent unchanged under scanner_type.
        params.putString(scannerType, source)
        setUserProperties()

        FirebaseAnalytics.getInstance(App.context).logEvent(
            open_camera,
            params
        )
    }

    /**
     * iban scan button click
     */
    fun logIbanScanButtonClick() {
        val params = Bundle()
        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(
            ibanscan_button_click,
            params
        )
    }

    /**
     * ibanscan_confirmation event
     */
    fun logIbanScanConfirmation(string: String) {
        val params = Bundle()
        // The argument is stored under the submit key, not under an IBAN-specific key.
        params.putString(submit, string)
        setUserProperties()
        FirebaseAnalytics.getInstance(App.context).logEvent(
            ibanscan_confirmation,
            params
        )
    }


    /**
     * Runs before every event and re-sends all four cached values, so any value set for these
     * property names outside this class is replaced by the cached one. The marketplace value goes
     * out under both of its property names.
     */
    private fun setUserProperties() {
        FirebaseAnalytics.getInstance(App.context).setUserProperty(marketplaceProperty, marketPlace)
        FirebaseAnalytics.getInstance(App.context).setUserProperty(marketplacePropertyCorrected, marketPlace)

        FirebaseAnalytics.getInstance(App.context).setUserProperty(userIdProperty, customerId)
        FirebaseAnalytics.getInstance(App.context).setUserProperty(userTypeProperty, customerType)
    }

    fun logResendDoubleOptin() {
        val params = Bundle()

        setUserProperties()
        // This event carries no parameters, only the re-sent user properties.
        FirebaseAnalytics.getInstance(App.context).logEvent(
            resendDoubleOptin,
            params
        )

    }

    companion object {
        /**
         * Holds the single manager; it is null before first access and after clearInstance.
         */
        private var firebaseManager: FirebaseManager? = null
        const val LOGOUT_CUSTOMER_ID = "00000"

//  camera type
        /**
         * Camera open through scanner button.
         */
        const val SCAN_TYPE = "Scan"
        /**
         * Camera open through ocr button.
         */
        const val OCR_TYPE = "ocr"
        /**
         * Fired when user searches or offer.
         */
        const val TYPE_IN_TYPE = "TypeIn"


        val instance: FirebaseManager
            @JvmName("instance") get() {
                // The manager is created on the first access that finds the field null; the !!
                // below relies on this assignment.
                if (ObjectUtil.isNull(firebaseManager)) {
                    firebaseManager = FirebaseManager()
                }
                return firebaseManager!!
            }

        /**
         * Returns the same manager as the instance property, in function-call form.
         */
        fun getInstance(): FirebaseManager = instance

        /**
         * Removes instance.
         */
         fun clearInstance() {
            // This only drops the reference. The next access builds a manager with marketPlace "",
            // customerId "00000" and customerType "Unknown", and user properties already sent to
            // Firebase are not changed here.
            firebaseManager = null
        }
    }
}
