/*
 * Declares the data-access contract the app's data layer uses. It has synchronous calls that read,
 * write or clear locally kept values (user-data preferences, login data, shipping info, a per-key
 * map of dates), and network-style calls that each return an RxJava Single. Most Singles are
 * star-projected, so a caller must know the payload type and cast to it; only the newsletter calls
 * name UserData or Unit. The contract fixes no call order; the only state it exposes is what the
 * preference getters return after the matching update calls.
 */
package de.melrefen.data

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

import io.reactivex.Single

import java.util.Date
import java.util.HashMap

interface DataSource {

    fun clearUserDataPref()

    fun clearAllUserData()

    fun clearUserDataAndKeepSession()

    /**
     * Pairs with getUserDataPref: a value written under a key is what a later read of that key is
     * meant to return, and the getter's nullable type leaves room for keys never written.
     */
    fun updateUserDataPref(key: String, value: String)

    fun getUserDataPref(key: String): String?

    fun requestLogin(email: String, password: String): Single<*>

    fun requestProductInfo(isbn: String): Single<*>

    fun updateAddress(address: Address): Single<*>

    fun fetchAddress(): Single<*>

    fun fetchUserData(): Single<*>

    fun fetchBankData(): Single<*>

    fun addUserBankData(bankData: Any): Single<*>

    fun updateUserBankData(bankData: Any, bankAccountID: String): Single<*>

    fun forgetPassword(mailRequestBody: MailRequestBody): Single<*>

    fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Single<*>

    fun requestLogout(): Single<*>

    /**
     * Unlike most members, the newsletter calls that change state declare UserData as their
     * payload, so subscribers receive the updated record without casting.
     */
    fun subscribeNewsletter(): Single<de.melrefen.data.remote.dto.userdata.UserData>

    fun unsubscribeNewsletter(): Single<de.melrefen.data.remote.dto.userdata.UserData>

    fun requestNewsletterOptInMail(): Single<Unit>

    fun updateNewsletterInterests(request: NewsletterInterestsRequest): Single<de.melrefen.data.remote.dto.userdata.UserData>

    fun updatePassword(updatePassword: UpdatePassword): Single<*>

    fun updateUserData(updateUserData: UpdateUserData): Single<*>

    fun setTermsAndConditionsConsent(termsAndConditionsConsent: TermsAndConditionInfo): Single<*>

    fun confirmEmail(userToken: String): Single<*>

    fun register(address: RegisterAddress, email: String, password: String, firstName: String, lastName: String, gender: String, newsLatterSubscription: String): Single<*>

    fun requestAddToCart(products: AddToCartRequest): Single<*>

    fun fetchCartOverView(bonus: String): Single<*>

    fun getOrders(offset:Int):Single<*>

    /**
     * Null is an allowed answer, so callers must handle a key with no stored map before reading
     * dates from it; updateZenloopUsersMap writes a whole map back under a key.
     */
    fun getZenloopUsersMap(key: String): HashMap<String, Date>?

    fun updateZenloopUsersMap(list: HashMap<String, Date>, key: String)
    fun cartCheckout(checkoutRequest: CheckoutRequest): Single<*>

    fun clearUserCart(): Single<*>
    fun requestConfirmationEmail(mailRequestBody: MailRequestBody): Single<*>
    fun getPaymentDecisions(orderID: String): Single<*>
    fun updatePaymentDecision(orderID: String, decisionRequest: DecisionRequest): Single<*>
    fun getShippingProvider(countryISOCode: String, postalCode: String): Single<*>
    /**
     * Overloaded with the list form below; Kotlin picks the version by argument type, so one
     * String ID reaches this one and a List<String> reaches the other.
     */
    fun getShippingProviderAvailableDates(shippingProviderID: String, postalCode: String): Single<*>
    fun fetchCountries(): Single<*>
    fun getShippingProviderAvailableDates(shippingProviderIds: List<String>, postalCode: String): Single<*>

    fun fetchTermsAndConditionsVersion(): Single<*>

    /**
     * The Single itself is nullable here and in the next two declarations, so a caller must check
     * for null before subscribing.
     */
    fun updateInvalidBankData(orderID: String, bankData: BankData): Single<*>?

    fun updateAllInvalidBankData(bankData: BankData): Single<*>?

    fun updateReturnDecision(orderID: String, decisionRequest: ReturnDecisionRequest):Single<*>?

    fun getLoginData(): LoginData

    fun getOrderInfo(orderID: String): Single<*>

    fun updateLoginData(email: String)

    fun getShippingInfoPref(key: String): ShippingInfo?

    fun updateShippingInfoPref(key: String, value: ShippingInfo)

    fun fetchCart(): Single<*>

    fun fetchCartSummery(): Single<*>

    fun deleteProduct(ean: String): Single<*>

    fun updateShippingInfo(orderID: String, updateLogisticProvider: UpdateLogisticProvider): Single<*>
}
