/*
 * Wraps the app's Retrofit service interfaces in RxJava Singles. Each public operation does its
 * work inside Single.create: it asks the injected ServiceGenerator for a service, runs one
 * blocking call through processCall, and emits either the typed body or a ServiceError.
 * processCall is the shared funnel that turns an HTTP outcome into a ServiceResponse; on a 401 it
 * also switches the global UserData login type to LOGOUT. Login, profile update, address calls and
 * Belgian registration feed updateMarketPlaceCache, which rewrites the MarketPlaceManager
 * selection, the FirebaseManager marketplace property and the stored cookie. The request executes
 * synchronously at subscription, so the subscriber's scheduler decides which thread blocks.
 */
package de.melrefen.data.remote

import com.google.gson.Gson

import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.AvailableDates
import de.melrefen.data.remote.dto.DecisionRequest
import de.melrefen.data.remote.dto.ReturnDecisionRequest
import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.dto.cart.CartOverViewResponse
import de.melrefen.data.remote.dto.cart.CartResponse
import de.melrefen.data.remote.dto.cart.CartSummery
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest
import de.melrefen.data.remote.dto.cart.addToCart.Order
import de.melrefen.data.remote.dto.error.ErrorMapper
import de.melrefen.data.remote.dto.error.ServerError
import de.melrefen.data.remote.dto.login.LoginRequestBody
import de.melrefen.data.remote.dto.login.LoginResponse
import de.melrefen.data.remote.dto.login.MailRequestBody
import de.melrefen.data.remote.dto.order.OrderDetail
import de.melrefen.data.remote.dto.order.Orders
import de.melrefen.data.remote.dto.order.UpdateLogisticProvider
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.data.remote.dto.registration.RegisterAddress
import de.melrefen.data.remote.dto.registration.RegistrationRequest
import de.melrefen.data.remote.dto.registration.RegistrationResponse
import de.melrefen.data.remote.dto.shipping.LogisticProviderInfo
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.NewsletterInterestsRequest
import de.melrefen.data.remote.dto.userdata.ResetPasswordRequest
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.data.remote.service.CartService
import de.melrefen.data.remote.service.Countries
import de.melrefen.data.remote.service.Login
import de.melrefen.data.remote.service.LogisticProviderService
import de.melrefen.data.remote.service.OrderServices
import de.melrefen.data.remote.service.ProductOffer
import de.melrefen.data.remote.service.Registration
import de.melrefen.data.remote.service.StaticPages
import de.melrefen.data.remote.service.UserDataService
import de.melrefen.data.type.LoginType
import de.melrefen.tracking.FirebaseManager
import de.melrefen.utils.L
import de.melrefen.utils.NetworkUtils
import de.melrefen.utils.ObjectUtil

import io.reactivex.Single
import io.reactivex.SingleEmitter

import java.io.IOException
import java.util.Arrays
import java.util.HashMap

import javax.inject.Inject

import retrofit2.Call

/**
 * Implements RemoteSource with ServiceGenerator as its only dependency. That generator is asked
 * for a service inside every operation rather than being stored in a field. Most public methods
 * return Single<*>, so callers have to cast the emitted value to the type named on the emitter
 * inside each method.
 */
class RemoteRepository @Inject constructor(private val serviceGenerator: ServiceGenerator) : RemoteSource {
    private val UNDELIVERABLE_EXCEPTION_TAG = "Undeliverable exception"
    /**
     * Fetches product info for an ISBN through the ProductOffer service. The emitter is
     * SingleEmitter<ProductInfo> while the method exposes Single<*>, so the subscriber receives a
     * ProductInfo that it must cast itself.
     */
    override fun getProductInfo(isbn: String): Single<*> {
        // The connectivity check runs when the Single is subscribed, not when this method is
        // called. A Single created while offline can therefore still succeed if it is subscribed
        // later.
        return Single.create { singleOnSubscribe: SingleEmitter<ProductInfo> ->
            if (!NetworkUtils.isConnected()) {
                // Every emission here is guarded by isDisposed. In RxJava 2 an error signalled
                // after disposal is not dropped quietly; it is routed to RxJavaPlugins as an
                // undeliverable exception, which by default reaches the thread's uncaught handler.
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                // return@create leaves only the lambda. Without it the code would go on to send
                // the request after an error had already been signalled.
                return@create
            }
            try {
                val productOffer = serviceGenerator.createService(ProductOffer::class.java)
                // processCall blocks on call.execute(). Passing false keeps the response body as
                // data, which the cast below needs.
                val serviceResponse = processCall(productOffer.fetchProductInfo(isbn), false)
                // Success is decided only from the status code via ServiceError.INFO.isSuccess.
                // The error branch expects processCall to have set serviceError; if it is null,
                // the !! throws and the catch below reports the undefined error instead.
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // A null body makes this non-null cast throw, so an empty 2xx reply also ends
                    // in the catch as the undefined error.
                    val data = serviceResponse.data as ProductInfo
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                // Any exception from creating the service, executing the call or casting the body
                // is collapsed into one ServiceError marked with setUndefinedError. The original
                // exception is not kept or passed on.
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Posts the credentials as a LoginRequestBody to the Login service and emits the
     * LoginResponse.
     */
    override fun doLogin(email: String, password: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<LoginResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val loginService = serviceGenerator.createService(Login::class.java)
                val serviceResponse = processCall(loginService.doLogin(LoginRequestBody(email, password)), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as LoginResponse
                    // The marketplace in the response is applied before onSuccess. By the time the
                    // subscriber runs, MarketPlaceManager, the FirebaseManager property and the
                    // stored cookie already reflect the account. If updateMarketPlaceCache throws,
                    // the whole login is reported as the undefined error even though the server
                    // accepted it.
                    if (!ObjectUtil.isNull(data.marketPlace)) updateMarketPlaceCache(data.marketPlace)
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Sends an UpdateUserData through the Login service rather than UserDataService and expects a
     * LoginResponse back. When that response names a marketplace, the marketplace is applied
     * before emitting, just as in doLogin.
     */
    override fun updateUserData(updateUserData: UpdateUserData): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<LoginResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val loginService = serviceGenerator.createService(Login::class.java)
                val serviceResponse = processCall(loginService.updateUserData(updateUserData), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as LoginResponse
                    if (!ObjectUtil.isNull(data.marketPlace)) updateMarketPlaceCache(data.marketPlace)
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Calls the logout endpoint and emits Unit on success. Nothing here clears cookies or changes
     * the login type; in this class only a 401 inside processCall sets LoginType.LOGOUT.
     */
    override fun doLogout(): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val loginService = serviceGenerator.createService(Login::class.java)
                val serviceResponse = processCall(loginService.doLogout(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // The emitter is typed SingleEmitter<Any>, which lets Unit serve as the
                    // success value; the response body is ignored.
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(Unit)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Asks the Login service to send a password mail for the address in mailRequestBody. Success
     * carries only Unit, so the caller learns nothing from the body.
     */
    override fun forgetPassword(mailRequestBody: MailRequestBody): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val loginService = serviceGenerator.createService(Login::class.java)
                val serviceResponse = processCall(loginService.forgetPassword(mailRequestBody), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(Unit)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Submits a ResetPasswordRequest through the Login service. As with forgetPassword, success
     * emits Unit and failures emit the ServiceError built by processCall.
     */
    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val loginService = serviceGenerator.createService(Login::class.java)
                val serviceResponse = processCall(loginService.resetPassword(resetPasswordRequest), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(Unit)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Confirms an account with the token handed as-is to Login.confirmEmail. The token is neither
     * checked nor trimmed here, so an empty string is still sent.
     */
    override fun confirmEmail(userToken: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val loginService = serviceGenerator.createService(Login::class.java)
                val serviceResponse = processCall(loginService.confirmEmail(userToken), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(Unit)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Adds products through the ProductOffer service rather than CartService and emits the
     * CartResponse the server returns.
     */
    override fun addToCart(products: AddToCartRequest): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<CartResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val productOfferService = serviceGenerator.createService(ProductOffer::class.java)
                val serviceResponse = processCall(productOfferService.addProductsToCart(products), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as CartResponse
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Loads the cart overview for a bonus code value, which is forwarded unchanged.
     */
    override fun fetchCartOverView(bonusCodeValue: String): Single<*> {
        return Single.create { singleEmitter: SingleEmitter<CartOverViewResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(networkError())
                }
                return@create
            }
            try {
                val cartService = serviceGenerator.createService(CartService::class.java)
                val serviceResponse = processCall(cartService.fetchCartOverView(bonusCodeValue), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // The nullable cast accepts a null body, but the !! on the following line then
                    // throws. A null body therefore still reaches the catch and becomes the
                    // undefined error.
                    val data = serviceResponse.data as CartOverViewResponse?
                    if (!singleEmitter.isDisposed) singleEmitter.onSuccess(data!!)
                } else {
                    if (!singleEmitter.isDisposed) singleEmitter.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(error)
                }
            }
        }
    }

    /**
     * Fetches the cart items with a CartService call that takes no arguments and emits the
     * resulting CartResponse.
     */
    override fun fetchCart(): Single<*> {
        return Single.create { singleEmitter: SingleEmitter<CartResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(networkError())
                }
                return@create
            }
            try {
                val cartService = serviceGenerator.createService(CartService::class.java)
                val serviceResponse = processCall(cartService.fetchCartItems(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as CartResponse
                    if (!singleEmitter.isDisposed) singleEmitter.onSuccess(data)
                } else {
                    if (!singleEmitter.isDisposed) singleEmitter.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(error)
                }
            }
        }
    }

    /**
     * Emits the CartSummery returned by CartService.getCartSummery; no marketplace or cookie state
     * is touched.
     */
    override fun fetchCartSummery(): Single<*> {
        return Single.create { singleEmitter: SingleEmitter<CartSummery> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(networkError())
                }
                return@create
            }
            try {
                val cartService = serviceGenerator.createService(CartService::class.java)
                val serviceResponse = processCall(cartService.getCartSummery(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as CartSummery
                    if (!singleEmitter.isDisposed) singleEmitter.onSuccess(data)
                } else {
                    if (!singleEmitter.isDisposed) singleEmitter.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(error)
                }
            }
        }
    }

    /**
     * Removes the product with the given EAN from the cart and emits the CartResponse that comes
     * back. The EAN string is not validated before sending.
     */
    override fun deleteProduct(ean: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<CartResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val cartService = serviceGenerator.createService(CartService::class.java)
                val serviceResponse = processCall(cartService.deleteProduct(ean), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as CartResponse
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Empties the cart on the server and emits the CartResponse it returns, so the caller receives
     * the cart state without a second fetch.
     */
    override fun clearUserCart(): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<CartResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val cartService = serviceGenerator.createService(CartService::class.java)
                val serviceResponse = processCall(cartService.clearUserCart(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as CartResponse
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Emits the country list as an untyped List<*> through a SingleEmitter<Any>. The elements are
     * whatever the Countries call deserialized to, so callers cast each element themselves.
     */
    override fun fetchCountries(): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val countryClient = serviceGenerator.createService(Countries::class.java)
                val serviceResponse = processCall(countryClient.fetchCountries(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as List<*>
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Builds a RegistrationRequest from the separate fields and registers it. The newsletter
     * choice arrives as a String and is stored in newsLatterSubsciption.
     */
    override fun registerAccount(
        address: RegisterAddress, email: String, password: String, firstName: String,
        lastName: String, gender: String, newsLatterSubscription: String
    ): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<RegistrationResponse> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                // The request is filled through setters after a no-argument constructor, so any
                // field not assigned here keeps its default.
                val registration = RegistrationRequest()
                registration.address = address
                registration.email = email
                registration.password = password
                registration.firstName = firstName
                registration.lastName = lastName
                registration.gender = gender
                registration.newsLatterSubsciption = newsLatterSubscription
                // Raises the Belgium flag on the shared ServiceGenerator before the Registration
                // service is created. The flag is lowered again on success, on a server error and
                // in the catch, so it does not carry over to later requests. The comparison
                // ignores case, so "be" also matches.
                if ("BE".equals(address.country, ignoreCase = true)) serviceGenerator.setRegisterBelgium(true)
                val serviceRegistration = serviceGenerator.createService(Registration::class.java)
                val serviceResponse = processCall(serviceRegistration.registerUser(registration), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    serviceGenerator.setRegisterBelgium(false)
                    // Belgian accounts are served by the French marketplace
                    if ("BE".equals(address.country, ignoreCase = true)) updateMarketPlaceCache("melrefen_fr")
                    val data = serviceResponse.data as RegistrationResponse
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    serviceGenerator.setRegisterBelgium(false)
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                // The flag is also reset when an exception is thrown, including one from
                // updateMarketPlaceCache after a successful registration.
                serviceGenerator.setRegisterBelgium(false)
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Emits the UserData from UserDataService. Unlike the login and address calls, it leaves the
     * marketplace cache alone.
     */
    override fun fetchUserData(): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<UserData> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator.createService(UserDataService::class.java)
                val serviceResponse = processCall(userDataService.fetchUserData(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as UserData
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Fetches the user's addresses. When the list is not empty, component11() of the first address
     * goes to updateMarketPlaceCache before the list is emitted. An empty list is emitted
     * unchanged, with no cache update.
     */
    override fun fetchUserAddress(): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<List<Address?>?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val dataService = serviceGenerator.createService(UserDataService::class.java)
                val serviceResponse = processCall(dataService.fetchUserAddress(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // Because of generic erasure the cast checks only that data is a List; element
                    // types are not verified here.
                    val data = serviceResponse.data as List<Address>?
                    if (!ObjectUtil.isEmptyList(data)) updateMarketPlaceCache(data!![0].component11())
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Emits the bank data entries as a list of nullable BankData. A null body throws at the !! and
     * becomes the undefined error.
     */
    override fun fetchUserBankData(): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<List<BankData?>?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator.createService(UserDataService::class.java)
                val serviceResponse = processCall(userDataService.fetchUserBankData(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as List<BankData?>?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Sends bankData to the account identified by bankAccountID and emits the BankData the server
     * returns. bankData is typed Any, so the compiler places no constraint on its shape.
     */
    override fun updateUserBankData(bankData: Any, bankAccountID: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<BankData?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator.createService(UserDataService::class.java)
                val serviceResponse = processCall(userDataService.updateUserBankData(bankData, bankAccountID), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as BankData?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Updates an existing address, addressed by its own id. The marketplace of the returned
     * address is applied to the cache before the address is emitted.
     */
    override fun updateAddressData(addressData: Address): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Address> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator.createService(UserDataService::class.java)
                // The id is required: a null id makes !! throw before any request is sent, and the
                // catch reports the undefined error. Prepending "" turns the id into the path
                // string, so id 42 becomes "42".
                val serviceResponse = processCall(
                    userDataService.updateUserAddress(
                        addressData,
                        "" + addressData.id!!
                    ), false
                )
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as Address
                    // There is no emptiness check here; it relies on the ObjectUtil.isEmpty test
                    // inside updateMarketPlaceCache.
                    updateMarketPlaceCache(data.marketplace)
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Creates a new bank data entry from the untyped payload and emits the BankData the server
     * returns. Unlike updateUserBankData, no account id is passed.
     */
    override fun addUserBankData(bankData: Any): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<BankData?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator.createService(UserDataService::class.java)
                val serviceResponse = processCall(userDataService.addUserBankData(bankData), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as BankData?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Changes the password with isVoid true, so processCall neither keeps the body nor passes it
     * to L.json.
     */
    override fun updatePassword(updatePassword: UpdatePassword): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator.createService(UserDataService::class.java)
                val serviceResponse = processCall(userDataService.updatePassword(updatePassword), true)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // The success value is a new, empty ServiceError rather than Unit. Subscribers
                    // must not treat a ServiceError value as a failure by its type alone.
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(ServiceError())
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Lists the logistic providers for a country ISO code and postal code.
     */
    override fun getShippingProvider(countryISOCode: String, postalCode: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<List<LogisticProviderInfo>?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val shippingService = serviceGenerator.createService(LogisticProviderService::class.java)
                val serviceResponse = processCall(
                    shippingService.getShippingProviders(
                        countryISOCode,
                        postalCode
                    ), false
                )
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // Serializes the body back to JSON and parses it as an array. The emitted
                    // elements are then LogisticProviderInfo objects whatever the element type of
                    // the deserialized body was.
                    val gson = Gson()
                    val infos = gson.fromJson(gson.toJson(serviceResponse.data), kotlin.Array<LogisticProviderInfo>::class.java)
                    // Arrays.asList returns a fixed-size list backed by the parsed array, so
                    // callers cannot add or remove entries from the emitted list.
                    val listInfo = Arrays.asList(*infos)
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(listInfo)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Fetches the available dates for one provider and postal code. The overload below does the
     * same for several providers in one Single.
     */
    override fun getShippingProviderAvailableDates(shippingProviderID: String, postalCode: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<AvailableDates?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val shippingService = serviceGenerator.createService(LogisticProviderService::class.java)
                val serviceResponse = processCall(
                    shippingService.getShippingProvidersAvailable(shippingProviderID, postalCode), false
                )
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as AvailableDates?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Queries each provider id in turn on the subscribing thread, so the total time grows with the
     * size of the list. Successful, non-null results are collected by id; an empty input list
     * emits an empty map without any request.
     */
    override fun getShippingProviderAvailableDates(
        shippingProviderIds: List<String>,
        postalCode: String
    ): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<HashMap<String, AvailableDates?>> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val shippingService = serviceGenerator.createService(LogisticProviderService::class.java)
                // A HashMap keyed by provider id: an id repeated in the input is queried again and
                // its entry overwritten.
                val logisticProviderGroupedAvailableDate = HashMap<String, AvailableDates?>()
                for (logisticProviderId in shippingProviderIds) {
                    val serviceResponse = processCall(
                        shippingService.getShippingProvidersAvailable(logisticProviderId, postalCode),
                        false
                    )
                    // A failure for a single provider is skipped rather than reported. For ids [A,
                    // B, C] where B returns an error, the emitted map holds only A and C. If every
                    // provider fails, or processCall finds the device offline during the loop, the
                    // Single still succeeds with an empty map.
                    if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                        val data = serviceResponse.data as AvailableDates?
                        if (data != null) logisticProviderGroupedAvailableDate.put(logisticProviderId, data)
                    }
                }
                if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(logisticProviderGroupedAvailableDate)
            } catch (e: Exception) {
                // Reached if any single call throws. The map filled so far is dropped and only the
                // undefined error is emitted.
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Submits the CheckoutRequest through CartService and emits the resulting Order. The call runs
     * once, with no retry in this method.
     */
    override fun cartCheckout(checkoutRequest: CheckoutRequest): Single<*> {
        return Single.create { singleEmitter: SingleEmitter<Order> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(networkError())
                }
                return@create
            }
            try {
                val cartService = serviceGenerator.createService(CartService::class.java)
                val serviceResponse = processCall(
                    cartService.cartCheckout(checkoutRequest),
                    false
                )
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as Order
                    if (!singleEmitter.isDisposed) singleEmitter.onSuccess(data)
                } else {
                    if (!singleEmitter.isDisposed) singleEmitter.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleEmitter.isDisposed) {
                    singleEmitter.onError(error)
                }
            }
        }
    }

    /**
     * Loads one page of orders starting at offset, passing a fixed 7 as the second argument of
     * OrderServices.getOrders.
     */
    override fun getOrders(offset: Int): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Orders?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.getOrders(offset, 7), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as Orders?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Emits the OrderDetail for one order id, using the same non-null body rule as the other
     * nullable casts here.
     */
    override fun getOrderInfo(orderId: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<OrderDetail?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.getOrderInfo(orderId), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as OrderDetail?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Emits the payment decisions for an order as an untyped List<*>, leaving conversion of the
     * elements to the caller.
     */
    override fun getPaymentDecisions(orderId: String): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.getPaymentDecision(orderId), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // The cast to List<*> throws for a null body or a non-list body, and either
                    // case ends as the undefined error.
                    val data = serviceResponse.data as List<*>
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Replaces the bank data on a single order and emits the updated Order the server returns.
     */
    override fun updateInvalidBankData(orderId: String, bankData: BankData): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Order?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.updateOrderBankData(orderId, bankData), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as Order?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Sends one BankData without any order id and emits the list of orders the server returns.
     */
    override fun updateAllInvalidBankData(bankData: BankData): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<List<Order?>?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.updateAllOrdersBankData(bankData), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // Unchecked generic cast: only the List itself is checked, not each Order
                    // inside it.
                    val listOrder = serviceResponse.data as List<Order?>?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(listOrder!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Posts a DecisionRequest for the order and emits the OrderDetail returned.
     */
    override fun updatePaymentDecision(orderID: String, decisionRequest: DecisionRequest): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<OrderDetail?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.updateOrderPayment(orderID, decisionRequest), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as OrderDetail?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Posts a ReturnDecisionRequest through OrderServices.updateReturnDecision and emits the
     * OrderDetail returned.
     */
    override fun updateReturnDecision(orderID: String, decisionRequest: ReturnDecisionRequest): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<OrderDetail?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.updateReturnDecision(orderID, decisionRequest), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val data = serviceResponse.data as OrderDetail?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(data!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Sends the UpdateLogisticProvider through OrderServices.updateCollectionAddress and emits the
     * resulting Order. The public name and the service method differ, so the endpoint is found
     * under updateCollectionAddress.
     */
    override fun updateShippingInfo(orderID: String, updateLogisticProvider: UpdateLogisticProvider): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Order?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val orderClient = serviceGenerator.createService(OrderServices::class.java)
                val serviceResponse = processCall(orderClient.updateCollectionAddress(orderID, updateLogisticProvider), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    val order = serviceResponse.data as Order?
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(order!!)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Asks the Login service for a new confirmation link for the mail in the body. Success emits
     * Unit, as with the other Login calls that have no payload.
     */
    override fun requestConfirmationEmail(mailRequestBody: MailRequestBody): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<Any> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val loginService = serviceGenerator.createService(Login::class.java)
                val serviceResponse = processCall(loginService.requestConfirmationLink(mailRequestBody), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(Unit)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * Emits the current TermsAndConditionInfo from the StaticPages service.
     */
    override fun fetchTermsAndConditionsVersion(): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<TermsAndConditionInfo?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val pages = serviceGenerator.createService(StaticPages::class.java)
                val serviceResponse = processCall(pages.getTermsAndConditionVersion(), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // Unlike most methods here, a null body is checked explicitly and turned into
                    // the undefined error. When the emitter is already disposed neither branch
                    // fires, because the else-if repeats the disposed check.
                    val data = serviceResponse.data as TermsAndConditionInfo?
                    if (!singleOnSubscribe.isDisposed && !ObjectUtil.isNull(data)) singleOnSubscribe.onSuccess(data!!)
                    else if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(ServiceError().apply { setUndefinedError() })
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(error)
            }
        }
    }

    /**
     * Sends the accepted TermsAndConditionInfo through UserDataService and emits the UserData
     * returned.
     */
    override fun consentToTermsAndConditions(termsAndConditionsConsent: TermsAndConditionInfo): Single<*> {
        return Single.create { singleOnSubscribe: SingleEmitter<UserData?> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator.createService(UserDataService::class.java)
                val serviceResponse = processCall(userDataService.consentToTermsAndConditions(termsAndConditionsConsent), false)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    // Same explicit null-body handling as fetchTermsAndConditionsVersion: a null
                    // body gives the undefined error rather than a thrown cast.
                    val data = serviceResponse.data as UserData?
                    if (!singleOnSubscribe.isDisposed && !ObjectUtil.isNull(data)) singleOnSubscribe.onSuccess(data!!)
                    else if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(ServiceError().apply { setUndefinedError() })
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(error)
            }
        }
    }

    /**
     * Typed Single<Unit>, unlike the Single<*> methods. Only the status code matters here.
     */
    override fun requestNewsletterOptInMail(): Single<Unit> {
        return Single.create { singleOnSubscribe: SingleEmitter<Unit> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(networkError())
                }
                return@create
            }
            try {
                val userDataService = serviceGenerator
                    .createService(UserDataService::class.java)
                // isVoid true keeps processCall from keeping the body or passing it to L.json.
                val serviceResponse = processCall(userDataService.requestNewsletterOptInMail(), true)
                if (ServiceError.INFO.isSuccess(serviceResponse.code)) {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onSuccess(Unit)
                } else {
                    if (!singleOnSubscribe.isDisposed) singleOnSubscribe.onError(serviceResponse.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleOnSubscribe.isDisposed) {
                    singleOnSubscribe.onError(error)
                }
            }
        }
    }

    /**
     * The Retrofit Call is created when this method runs, not at subscription, and the private
     * updateUserData executes that same instance. Retrofit allows one execution per Call, so a
     * second subscription to the returned Single throws inside execute and emits the undefined
     * error.
     */
    override fun subscribeNewsletter(): Single<UserData> {
        return updateUserData(serviceGenerator.createService(UserDataService::class.java).subscribeNewsletter())
    }

    /**
     * Same single-use Call rule as subscribeNewsletter: subscribe once to the returned Single and
     * call the method again for a new request.
     */
    override fun unsubscribeNewsletter(): Single<UserData> {
        return updateUserData(serviceGenerator.createService(UserDataService::class.java).unsubscribeNewsletter())
    }

    /**
     * Sends the interests request with the same single-use Call rule, and emits the UserData body
     * on success.
     */
    override fun updateNewsletterInterests(request: NewsletterInterestsRequest): Single<UserData> {
        return updateUserData(serviceGenerator.createService(UserDataService::class.java).updateNewsletterInterests(request))
    }

    /**
     * Shared body for the three newsletter methods. It overloads the public
     * updateUserData(UpdateUserData) but is told apart by its Call parameter, and unlike that
     * method it does not update the marketplace cache.
     */
    private fun updateUserData(call: Call<*>): Single<UserData> {
        return Single.create { singleEmitter: SingleEmitter<UserData> ->
            if (!NetworkUtils.isConnected()) {
                if (!singleEmitter.isDisposed) singleEmitter.onError(networkError())
                return@create
            }
            try {
                val response = processCall(call, false)
                if (ServiceError.INFO.isSuccess(response.code)) {
                    // The cast sits inside the try, so a null body or a body of another type
                    // surfaces as the undefined error.
                    if (!singleEmitter.isDisposed) singleEmitter.onSuccess(response.data as UserData)
                } else {
                    if (!singleEmitter.isDisposed) singleEmitter.onError(response.serviceError!!)
                }
            } catch (e: Exception) {
                val error = ServiceError()
                error.setUndefinedError()
                if (!singleEmitter.isDisposed) singleEmitter.onError(error)
            }
        }
    }

    /**
     * Executes one Retrofit call synchronously and classifies the outcome as a ServiceResponse. A
     * 2xx carries the status and the body (dropped when isVoid). A 401, a 410 or a 404 on an offer
     * lookup carries a mapped description coded with the HTTP status. Other failures carry a
     * parsed or default error together with the status. An IOException becomes the network
     * description with code -1, and any other exception escapes to the caller's catch.
     */
    private fun processCall(call: Call<*>, isVoid: Boolean): ServiceResponse {
        // Also covers each iteration of the multi-provider loop, where connectivity can drop after
        // the outer check. Offline yields INFO.NETWORK_ERROR with code -1, not the
        // ERROR_CODE_NETWORK code that networkError() uses.
        if (!NetworkUtils.isConnected()) {
            val error = ServiceError(ServiceError.INFO.NETWORK_ERROR, -1)
            return ServiceResponse(error)
        }
        try {
            // execute() blocks until a response arrives or an IOException is thrown. On the
            // Android main thread it throws NetworkOnMainThreadException, which is not an
            // IOException, so it reaches the caller's catch as the undefined error.
            val response = call.execute()
            val gson = Gson()
            // The body is serialized and passed to L.json only for calls that keep their body, and
            // only when a body exists.
            if (!isVoid && !ObjectUtil.isNull(response.body()))
                L.json(RemoteRepository::class.java.name, gson.toJson(response.body()))
            if (ObjectUtil.isNull(response)) {
                val error = ServiceError(ServiceError.INFO.NETWORK_ERROR, -1)
                return ServiceResponse(error)
            }
            // A success as judged by Retrofit returns the status code with no error. With isVoid
            // the data is null even if the server sent a body.
            if (response.isSuccessful) return ServiceResponse(
                response.code(), null, if (!isVoid) response.body() else null
            ) else if (response.code() == 401) {
                // Marks the process-wide UserData singleton as logged out before returning. Any
                // request rejected with 401, not only login, therefore flips the login state.
                de.melrefen.data.UserData.getInstance().loginType = LoginType.LOGOUT
                // ErrorMapper must provide a description for 401. Otherwise the !! throws and the
                // caller reports the undefined error, after the logout flag has already been set.
                val error = ServiceError(
                    ErrorMapper().getErrorDescription(
                        response.code()
                    )!!, response.code()
                )
                return ServiceResponse(error)
            } else if (response.code() == 410) {
                val error = ServiceError(
                    ErrorMapper().getErrorDescription(
                        response.code()
                    )!!, response.code()
                )
                return ServiceResponse(error)
            } else {
                val errorMapper = ErrorMapper()
                // Report failed offer lookups together with the EAN taken from the request path
                if (call.request().url.toString().contains("find/media/ean/")
                    && !ObjectUtil.isEmptyList(call.request().url.pathSegments)
                    && call.request().url.pathSegments.size > 5
                ) {
                    // The size > 5 test guarantees that index 5 exists. The status is reported as
                    // text, so 500 becomes "500".
                    val ean = call.request().url.pathSegments[5]
                    FirebaseManager.getInstance().logOfferErrors(
                        response.code().toString() + "",
                        ean
                    )
                }
                // Only offer lookups get a dedicated 404 description; a 404 on any other URL falls
                // through to the generic handling below. The report above runs first, so a lookup
                // 404 with enough path segments is both reported and mapped.
                if (response.code() == 404 && call.request().url.toString()
                        .contains("find/media/ean/")
                ) {
                    val error =
                        ServiceError(errorMapper.getErrorDescription(404)!!, 404)
                    return ServiceResponse(error)
                }
                // Defaults kept if nothing better is found: the network-error description with
                // code -1.
                var errorMessage =
                    errorMapper.getErrorDescription(ServiceError.INFO.ERROR_CODE_NETWORK)!!
                var serviceError: ServiceError? =
                    ServiceError(errorMessage, -1)
                // Tries to read a ServerError from the string form of the raw OkHttp response.
                // component1 supplies the message and component3 the code, and a description
                // ErrorMapper knows for that code replaces the server's message. If the raw
                // response is missing or prints empty, the error instead carries the HTTP status
                // as its code.
                if (!ObjectUtil.isNull(response.raw()) && !ObjectUtil.isEmpty(
                        response.raw().toString()
                    )
                ) try {
                    val errorDTO =
                        gson.fromJson(response.raw().toString(), ServerError::class.java)
                    var mappedMessage = errorDTO.component1()
                    // A missing code makes !! throw into the catch, which falls back to the error
                    // body text.
                    val errorCode = errorDTO.component3()!!
                    val customError = errorMapper.getErrorDescription(errorCode)
                    if (!ObjectUtil.isNull(customError)) mappedMessage = customError!!
                    serviceError = ServiceError(mappedMessage!!, errorCode)
                } catch (e: Exception) {
                    // Falls back to the error body read as plain text; an OkHttp body can be read
                    // only once, so this is the only read. If the body is absent or empty,
                    // serviceError keeps the -1 default. An IOException from string() escapes to
                    // the outer catch.
                    var errorText: String? = null
                    val body = response.errorBody()
                    if (body != null) {
                        errorText = body.string()
                    }
                    if (!ObjectUtil.isEmpty(errorText)) serviceError = errorMapper.getErrorCodeFromPlainText(errorText!!)
                } else serviceError = ServiceError(
                    ErrorMapper()
                        .getErrorDescription(ServiceError.INFO.ERROR_CODE_NETWORK)!!, response.code()
                )
                // The HTTP status travels in the response code, while the error's own code may
                // differ. For example, a 500 whose text cannot be parsed and whose body is empty
                // returns code 500 with a ServiceError coded -1.
                return ServiceResponse(response.code(), serviceError)
            }
        } catch (e: IOException) {
            // Connection failures, timeouts and any other IOException from execute or from reading
            // the error body all return the network description with code -1.
            val errorMsg = ErrorMapper()
                .getErrorDescription(ServiceError.INFO.ERROR_CODE_NETWORK)!!
            val error = ServiceError(errorMsg, -1)
            return ServiceResponse(error)
        }
    }

    /**
     * The error emitted when a Single finds the device offline. Its code is ERROR_CODE_NETWORK,
     * while processCall's offline path uses NETWORK_ERROR with -1, so code checks must allow for
     * both. The !! requires ErrorMapper to know that code.
     */
    private fun networkError(): ServiceError {
        val msg = ErrorMapper().getErrorDescription(ServiceError.INFO.ERROR_CODE_NETWORK)!!
        return ServiceError(msg, ServiceError.INFO.ERROR_CODE_NETWORK)
    }

    /**
     * Switches the app to a marketplace and persists it; null or empty input, as judged by
     * ObjectUtil.isEmpty, does nothing. The setter must run first, because the cookie value,
     * country code and name are all read back from MarketPlaceManager.currentMarketPlace. They
     * describe that resolved entry, not the raw string passed in.
     */
    private fun updateMarketPlaceCache(marketPlace: String?) {
        if (!ObjectUtil.isEmpty(marketPlace)) {
            MarketPlaceManager.getInstance().setCurrentMarketPlace(marketPlace)
            val marketPlaceCookie = MarketPlaceManager.getInstance().currentMarketPlace.marketPlaceCookie
            // New MelrefenPreferences and CookieManager objects are made on each call, and this
            // class keeps no reference to them.
            val preferences = MelrefenPreferences()
            // Pushes the current country code to FirebaseManager; a null country code makes !!
            // throw.
            FirebaseManager.getInstance()
                .setMarketPlaceProperty(MarketPlaceManager.getInstance().currentMarketPlace.countryCode!!)
            val cookieManager = CookieManager()
            val cookie = preferences.getCookie()
            // A stored cookie string is required; without one the !! throws. Every caller runs
            // this inside its try, so the request is then reported as the undefined error even
            // though the server succeeded.
            cookieManager.parseCookieString(cookie!!)
            // Only the marketplace value is replaced. Other values parsed from the stored cookie
            // string are kept and written back together with it.
            cookieManager.marketPlaceValue = marketPlaceCookie
            // Both the marketplace name and the rebuilt cookie are saved after the in-memory
            // switch. If saving throws, MarketPlaceManager already points at the new marketplace.
            preferences.saveMarketPlace(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName)
            preferences.saveCookie(cookieManager.cookies)
        }
    }
}
