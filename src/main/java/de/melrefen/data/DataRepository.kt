/*
 * Implements DataSource by handing each call to one backing store without transforming the result.
 * Remote operations cover catalogue lookup, login, cart, profile, bank data, shipping, orders,
 * payment and return decisions, newsletter and terms consent. They return the RemoteRepository
 * Single unchanged, so subscribing, threading and error handling stay with the caller. Key-value
 * preferences, cached shipping info, Zenloop maps and the stored deeplink go through
 * LocalRepository.
 */
package de.melrefen.data

import de.melrefen.data.local.LocalRepository
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.RemoteRepository
import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.LoginData
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest
import de.melrefen.data.remote.dto.login.MailRequestBody
import de.melrefen.data.remote.dto.order.UpdateLogisticProvider
import de.melrefen.data.remote.dto.registration.RegisterAddress
import de.melrefen.data.remote.dto.shipping.ShippingInfo
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.NewsletterInterestsRequest
import de.melrefen.data.remote.dto.userdata.ResetPasswordRequest
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.dto.userdata.UserData

import io.reactivex.Single

import java.util.Date
import java.util.HashMap

import javax.inject.Inject

/**
 * Facade over remote and local sources; network calls go to remoteRepository, while login
 * credentials bypass both and use MelrefenPreferences directly.
 */
class DataRepository @Inject constructor(private val remoteRepository: RemoteRepository, private val localRepository: LocalRepository) : DataSource {

    /**
     * Only the stored email is read into LoginData. A new MelrefenPreferences is created per call,
     * so this class holds no cached copy that updateLoginData would need to refresh.
     */
    override fun getLoginData(): LoginData {
        val melrefenPreferences =
            MelrefenPreferences()
        return LoginData(
            melrefenPreferences.getEmail()
        )
    }

    /**
     * Results are untyped Single<*>, so callers cast the emitted value to whatever type
     * RemoteRepository produces for this endpoint.
     */
    override fun requestProductInfo(isbn: String): Single<*> {
        return remoteRepository.getProductInfo(isbn)
    }

    /**
     * Credentials are only forwarded here and not stored; saving the email locally is the separate
     * updateLoginData call.
     */
    override fun requestLogin(email: String, password: String): Single<*> {
        return remoteRepository.doLogin(email, password)
    }

    /**
     * Performs only the remote logout. Local credentials stay until clearUserDataAndKeepSession or
     * clearAllUserData is called.
     */
    override fun requestLogout(): Single<*> {
        return remoteRepository.doLogout()
    }

    override fun forgetPassword(mailRequestBody: MailRequestBody): Single<*> {
        return remoteRepository.forgetPassword(mailRequestBody)
    }

    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Single<*> {
        return remoteRepository.resetPassword(resetPasswordRequest)
    }

    override fun requestAddToCart(products: AddToCartRequest): Single<*> {
        return remoteRepository.addToCart(products)
    }

    override fun fetchCart(): Single<*> {
        return remoteRepository.fetchCart()
    }

    override fun fetchCartSummery(): Single<*> {
        return remoteRepository.fetchCartSummery()
    }

    /**
     * Products are removed by EAN, whereas requestProductInfo looks them up by ISBN.
     */
    override fun deleteProduct(ean: String): Single<*> {
        return remoteRepository.deleteProduct(ean)
    }

    override fun clearUserCart(): Single<*> {
        return remoteRepository.clearUserCart()
    }

    override fun fetchUserData(): Single<*> {
        return remoteRepository.fetchUserData()
    }

    /**
     * Names differ between layers: fetchAddress calls fetchUserAddress, and fetchBankData calls
     * fetchUserBankData.
     */
    override fun fetchAddress(): Single<*> {
        return remoteRepository.fetchUserAddress()
    }

    override fun fetchBankData(): Single<*> {
        return remoteRepository.fetchUserBankData()
    }

    override fun fetchCountries(): Single<*> {
        return remoteRepository.fetchCountries()
    }

    override fun updateUserData(updateUserData: UpdateUserData): Single<*> {
        return remoteRepository.updateUserData(updateUserData)
    }

    /**
     * All registration fields pass through in the same order; the newsletter choice travels as a
     * String, not a Boolean.
     */
    override fun register(address: RegisterAddress, email: String, password: String, firstName: String, lastName: String, gender: String, newsLatterSubscription: String): Single<*> {
        return remoteRepository.registerAccount(address, email, password, firstName, lastName, gender, newsLatterSubscription)
    }

    /**
     * Local only: writes the email through MelrefenPreferences and makes no network call.
     * getLoginData reads it back.
     */
    override fun updateLoginData(email: String) {
        MelrefenPreferences().saveLoginCredentials(email)
    }

    /**
     * This method calls only removeLoginCredentials, unlike clearAllUserData, and it leaves the
     * LocalRepository data untouched.
     */
    override fun clearUserDataAndKeepSession() {
        MelrefenPreferences().removeLoginCredentials()
    }


    /**
     * LocalRepository's clearUserDataPref is a separate call that this method does not make, so
     * the user-data preferences kept there are not cleared here.
     */
    override fun clearAllUserData() {
       MelrefenPreferences().clearAllUserData()
    }

    /**
     * bankData is typed Any, so the caller and RemoteRepository decide the payload shape. Updating
     * needs the existing account ID, while addUserBankData does not.
     */
    override fun updateUserBankData(bankData: Any, bankAccountID: String): Single<*> {
        return remoteRepository.updateUserBankData(bankData, bankAccountID)
    }

    override fun updateAddress(address: Address): Single<*> {
        return remoteRepository.updateAddressData(address)
    }

    override fun addUserBankData(bankData: Any): Single<*> {
        return remoteRepository.addUserBankData(bankData)
    }

    override fun updatePassword(updatePassword: UpdatePassword): Single<*> {
        return remoteRepository.updatePassword(updatePassword)
    }

    override fun getShippingProvider(countryISOCode: String, postalCode: String): Single<*> {
        return remoteRepository.getShippingProvider(countryISOCode, postalCode)
    }

    /**
     * Overload for a single provider ID. The List overload below passes several IDs with the same
     * postal code in one call to RemoteRepository.
     */
    override fun getShippingProviderAvailableDates(shippingProviderID: String, postalCode: String): Single<*> {
        return remoteRepository.getShippingProviderAvailableDates(shippingProviderID, postalCode)
    }


    override fun getShippingProviderAvailableDates(shippingProviderIds: List<String>, postalCode: String): Single<*> {
        return remoteRepository.getShippingProviderAvailableDates(shippingProviderIds, postalCode)
    }

    override fun fetchCartOverView(bonus: String): Single<*> {
        return remoteRepository.fetchCartOverView(bonus)
    }

    override fun cartCheckout(checkoutRequest: CheckoutRequest): Single<*> {
        return remoteRepository.cartCheckout(checkoutRequest)
    }

    /**
     * offset is forwarded as given, and this class keeps no paging state, so callers track the
     * offset themselves.
     */
    override fun getOrders(offset: Int): Single<*> {
        return remoteRepository.getOrders(offset)
    }

    override fun getOrderInfo(orderID: String): Single<*> {
        return remoteRepository.getOrderInfo(orderID)
    }

    override fun getPaymentDecisions(orderID: String): Single<*> {
        return remoteRepository.getPaymentDecisions(orderID)
    }

    /**
     * Per-order variant; updateAllInvalidBankData below sends the same BankData without an order
     * ID.
     */
    override fun updateInvalidBankData(orderID: String, bankData: BankData): Single<*> {
        return remoteRepository.updateInvalidBankData(orderID, bankData)
    }

    override fun updateAllInvalidBankData(bankData: BankData): Single<*> {
        return remoteRepository.updateAllInvalidBankData(bankData)
    }

    override fun updatePaymentDecision(orderID: String, decisionRequest: DecisionRequest): Single<*> {
        return remoteRepository.updatePaymentDecision(orderID, decisionRequest)
    }

    override fun updateReturnDecision(orderID: String, decisionRequest: ReturnDecisionRequest): Single<*> {
        return remoteRepository.updateReturnDecision(orderID, decisionRequest)
    }

    override fun updateShippingInfo(orderID: String, updateLogisticProvider: UpdateLogisticProvider): Single<*> {
        return remoteRepository.updateShippingInfo(orderID, updateLogisticProvider)
    }

    override fun requestConfirmationEmail(mailRequestBody: MailRequestBody): Single<*> {
        return remoteRepository.requestConfirmationEmail(mailRequestBody)
    }

    /**
     * Preference access goes to LocalRepository, unlike the login email, which is stored through
     * MelrefenPreferences.
     */
    override fun updateUserDataPref(key: String, value: String) {
        localRepository.updateUserDataPref(key, value)
    }

    /**
     * The nullable result is passed through unchanged, so callers must handle a key that has no
     * value.
     */
    override fun getUserDataPref(key: String): String? {
        return localRepository.getUserDataPref(key)
    }

    override fun clearUserDataPref() {
        localRepository.clearUserDataPref()
    }

    override fun updateShippingInfoPref(key: String, value: ShippingInfo) {
        localRepository.updateShippingInfoPref(key, value)
    }

    override fun getShippingInfoPref(key: String): ShippingInfo? {
        return localRepository.getShippingInfoPref(key)
    }

    /**
     * Takes a complete HashMap from String to Date stored under one key; getZenloopUsersMap
     * returns the map for that key, or null.
     */
    override fun updateZenloopUsersMap(list: HashMap<String, Date>, key: String) {
        localRepository.updateZenloopUsersMap(list, key)
    }

    override fun getZenloopUsersMap(key: String): HashMap<String, Date>? {
        return localRepository.getZenloopUsersMap(key)
    }

    override fun setTermsAndConditionsConsent(termsAndConditionsConsent: TermsAndConditionInfo): Single<*> {
        return remoteRepository.consentToTermsAndConditions(termsAndConditionsConsent)
    }

    /**
     * The newsletter calls are typed, unlike the Single<*> methods: the opt-in mail emits Unit,
     * and the subscription changes below emit UserData.
     */
    override fun requestNewsletterOptInMail(): Single<Unit> {
        return remoteRepository.requestNewsletterOptInMail()
    }


    override fun subscribeNewsletter(): Single<UserData> {
        return remoteRepository.subscribeNewsletter()
    }

    override fun unsubscribeNewsletter(): Single<UserData> {
        return remoteRepository.unsubscribeNewsletter()
    }

    override fun updateNewsletterInterests(request: NewsletterInterestsRequest): Single<UserData> {
        return remoteRepository.updateNewsletterInterests(request)
    }

    override fun fetchTermsAndConditionsVersion(): Single<*> {
        return remoteRepository.fetchTermsAndConditionsVersion()
    }

    override fun confirmEmail(userToken: String): Single<*> {
        return remoteRepository.confirmEmail(userToken)
    }

    /**
     * Reads fall back to an empty string when LocalRepository returns null, so callers test for ""
     * rather than null. Writes pass the value, named screenName, straight to LocalRepository.
     */
    var deeplink: String
        get() = localRepository.getDeeplink() ?: ""
        set(screenName) {
            localRepository.setDeeplink(screenName)
        }

}
