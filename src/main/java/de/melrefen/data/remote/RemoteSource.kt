/*
 * Declares every backend operation as an RxJava Single, so each call ends with exactly one success
 * value or one error. Because the call runs on subscription, subscribing twice sends the request
 * twice. Most methods return Single<*>, which leaves the caller to cast the emitted value. Only
 * the newsletter calls are typed: Unit for the opt-in mail and UserData for the three calls that
 * change the subscription.
 */
package de.melrefen.data.remote

import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest
import de.melrefen.data.remote.dto.login.MailRequestBody
import de.melrefen.data.remote.dto.order.UpdateLogisticProvider
import de.melrefen.data.remote.dto.registration.RegisterAddress
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.NewsletterInterestsRequest
import de.melrefen.data.remote.dto.userdata.ResetPasswordRequest
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.dto.userdata.UserData

import io.reactivex.Single

/**
 * The REST calls of the app, each as a Single that runs the blocking call when subscribed.
 */interface RemoteSource {
    /**
     * The ISBN is a String, so leading zeros and a final X check character are kept.
     */
    fun getProductInfo(isbn: String): Single<*>
    fun doLogin(email: String, password: String): Single<*>
    fun updateUserData(updateUserData: UpdateUserData): Single<*>
    fun doLogout(): Single<*>
    fun forgetPassword(mailRequestBody: MailRequestBody): Single<*>
    fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Single<*>
    fun confirmEmail(userToken: String): Single<*>
    fun addToCart(products: AddToCartRequest): Single<*>
    fun fetchCartOverView(bonusCodeValue: String): Single<*>
    fun fetchCart(): Single<*>
    fun fetchCartSummery(): Single<*>
    fun deleteProduct(ean: String): Single<*>
    fun clearUserCart(): Single<*>
    fun fetchCountries(): Single<*>
    /**
     * Registration sends the address object plus each personal field as its own argument; the
     * newsletter choice is a String, not a Boolean.
     */
    fun registerAccount(address: RegisterAddress, email: String, password: String, firstName: String, lastName: String, gender: String, newsLatterSubscription: String): Single<*>
    fun fetchUserData(): Single<*>
    fun fetchUserAddress(): Single<*>
    fun fetchUserBankData(): Single<*>
    /**
     * Bank data is typed Any here and in addUserBankData, so the compiler does not check what
     * callers pass; the update also identifies the account by bankAccountID.
     */
    fun updateUserBankData(bankData: Any, bankAccountID: String): Single<*>
    fun updateAddressData(addressData: Address): Single<*>
    fun addUserBankData(bankData: Any): Single<*>
    fun updatePassword(updatePassword: UpdatePassword): Single<*>
    fun getShippingProvider(countryISOCode: String, postalCode: String): Single<*>
    /**
     * These are overloads: one takes a single provider id, the other a list of ids, each sent with
     * the same postal code.
     */
    fun getShippingProviderAvailableDates(shippingProviderID: String, postalCode: String): Single<*>
    fun getShippingProviderAvailableDates(shippingProviderIds: List<String>, postalCode: String): Single<*>
    fun cartCheckout(checkoutRequest: CheckoutRequest): Single<*>
    fun getOrders(offset: Int): Single<*>
    fun getOrderInfo(orderId: String): Single<*>
    fun getPaymentDecisions(orderId: String): Single<*>
    /**
     * This call targets one order's bank data, whereas updateAllInvalidBankData sends the same
     * BankData without an order id.
     */
    fun updateInvalidBankData(orderId: String, bankData: BankData): Single<*>
    fun updateAllInvalidBankData(bankData: BankData): Single<*>
    /**
     * Each of the three decision updates takes the order's id plus a request body specific to that
     * decision.
     */
    fun updatePaymentDecision(orderID: String, decisionRequest: DecisionRequest): Single<*>
    fun updateReturnDecision(orderID: String, decisionRequest: ReturnDecisionRequest): Single<*>
    fun updateShippingInfo(orderID: String, updateLogisticProvider: UpdateLogisticProvider): Single<*>
    fun requestConfirmationEmail(mailRequestBody: MailRequestBody): Single<*>
    fun fetchTermsAndConditionsVersion(): Single<*>
    fun consentToTermsAndConditions(termsAndConditionsConsent: TermsAndConditionInfo): Single<*>
    fun requestNewsletterOptInMail(): Single<Unit>
    fun subscribeNewsletter(): Single<UserData>
    fun unsubscribeNewsletter(): Single<UserData>
    fun updateNewsletterInterests(request: NewsletterInterestsRequest): Single<UserData>
}
