/*
 * Holds the signed-in customer's session as one state flow and wraps the account endpoints of the
 * user API. Login, registration and logout replace userStatus wholesale, while fetchCurrentUser
 * may promote the idle value to LoggedIn and other calls only rewrite fields of a LoggedIn value
 * through atomic update calls. The suspend API calls share one shape: a successful response
 * becomes Success, with an empty body falling back to Unit or a reflectively built instance; a
 * non-successful one is reported to Crashlytics and parsed into Failure; an unknown host becomes
 * Failure with EmptyResult; any other exception is reported and wrapped as unexpected. Login and
 * logout wipe the local tables and set a settings flag through showReturnDialog. The email given
 * to loginUser is kept so that fetchUserDetails can later request a confirmation mail for it.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.Customer
import app.models.CustomerABTest
import app.models.MediaPaymentReturnDecisionPreference
import app.models.CustomerPaymentDecision
import app.models.MediaPaymentReturnDecisionPreferenceRequest
import app.models.CustomerRegister
import app.models.CustomerReturnDecision
import app.models.EmailConfirmationRequest
import app.models.NewsletterInterests
import app.models.PasswordChange
import app.models.PasswordRecover
import app.models.Register
import app.models.UserLogin
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.AppCoroutineDispatchers
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import api.ItemFetcher
import analytics.braze.BrazeUserIdentifier
import data.fashion.BookDao
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import app.fashion.LoggedIn
import app.fashion.ErrorResult
import app.fashion.LoggedOutState

/**
 * externalScope hosts the background refresh so that it outlives the caller; the DAO and the
 * settings are used only by showReturnDialog.
 */
class UserSessionManager(
    private val externalScope: CoroutineScope,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    val userApi: ItemFetcher,
    private val marketplaceRepository: MarketplaceRepository,
    private val fashionDao: BookDao,
    private val sharedPrefs: SettingsPreferences,
    val brazeManager: BrazeUserIdentifier
) {

    /**
     * This starts as idle with no error. Only loginUser, saveProfile, logoutUser, fetchCurrentUser
     * and the update helpers move it.
     */
    val userStatus = MutableStateFlow<Action>(ErrorResult(null))
    /**
     * Holds the email from the latest loginUser call for fetchUserDetails; it is written before
     * the request, so it is kept even when the login fails.
     */
    private val username = MutableStateFlow("")

    /**
     * Only fetchUserStatus assigns this and nothing resets it, so besides the running job it also
     * records that a fetch was started at least once.
     */
    private var refreshJob: Job? = null
    /**
     * Holds the A/B test result once observeUser has loaded it successfully; showReturnDialog
     * resets it to null, so the next observeUser call goes to the network again.
     */
    @JvmField
    var cachedUser: CustomerABTest? = null
    private val dialogState = MutableStateFlow<Customer?>(null)

    fun observeUser(): Flow<FetchResult<CustomerABTest>> {
        // The cache is read when observeUser is called, not when the flow is collected, so a flow
        // obtained before the cache filled still makes its own request.
        val cached = cachedUser
        if (cached != null) {
            return flowOf(Success(cached))
        }

        // flowOn moves only the request block to the io dispatcher; the catch placed after it runs
        // in the collector's context and turns a thrown error into a Failure instead of ending the
        // flow with an exception.
        return flow<FetchResult<CustomerABTest>> {
            val response = userApi.getAbTestInfo()
            val abTest = response.body()
            if (response.isSuccessful && abTest != null) {
                cachedUser = abTest
                emit(Success(abTest))
            } else {
                // Failures are not cached, so a later call retries the request.
                emit(Failure(parseResponse(response)))
            }
        }.flowOn(appCoroutineDispatchers.io)
            .catch { emit(Failure(UnexpectedError(it as Exception))) }
    }

    /**
     * Loads the decision preference and copies the result, success or failure, into the bankData
     * slot of a LoggedIn state through updateOrderResult.
     */
    fun observeAccountStatus(): Flow<FetchResult<MediaPaymentReturnDecisionPreference>> {
        return flow<FetchResult<MediaPaymentReturnDecisionPreference>> {
            val response = userApi.getDecisionPreference()
            val bankAccount = response.body()
            val result =
                if (response.isSuccessful && bankAccount != null) Success(bankAccount)
                else Failure(parseResponse(response))
            // The session state is updated before emitting, so userStatus observers and this
            // flow's collector see the same result. A Failure is stored too, but only if the state
            // is LoggedIn.
            updateOrderResult(result)
            emit(result)
        }.catch {
            // Here catch sits before flowOn, so this handler also runs on the io dispatcher, and a
            // thrown error is stored in bankData just like a failed response.
            val result = Failure(UnexpectedError(it as Exception))
            updateOrderResult(result)
            emit(result)
        }.flowOn(appCoroutineDispatchers.io)
    }

    /**
     * Both optional decisions go out in one request; when both are left null the request is still
     * sent with two null fields. The result lands in the payPalAccount slot through
     * updateStatusResult, not in bankData.
     */
    fun observeMarketplace(
        newSubscription: CustomerPaymentDecision? = null,
        deactivatedSubscription: CustomerReturnDecision? = null
    ): Flow<FetchResult<MediaPaymentReturnDecisionPreference>> {
        return flow<FetchResult<MediaPaymentReturnDecisionPreference>> {
            val response = userApi.updateDecisionPreference(MediaPaymentReturnDecisionPreferenceRequest(newSubscription, deactivatedSubscription))
            val paypalAccount = response.body()
            val result =
                if (response.isSuccessful && paypalAccount != null) Success(paypalAccount)
                else Failure(parseResponse(response))
            updateStatusResult(result)
            emit(result)
        }.catch {
            val result = Failure(UnexpectedError(it as Exception))
            updateStatusResult(result)
            emit(result)
        }.flowOn(appCoroutineDispatchers.io)
    }

    fun fetchUserStatus(force: Boolean): MutableStateFlow<Action> {
        // A fetch starts on the first call, and later only when force is true and the previous job
        // has finished. For example, the first call launches; a second call with force false
        // launches nothing; force true while that job still runs launches nothing; force true
        // after it completed launches a fresh fetchCurrentUser.
        if (refreshJob == null || (force && !refreshJob!!.isActive)) {
            // The result of this job reaches callers only through userStatus, since the launched
            // coroutine returns nothing to them.
            refreshJob = externalScope.launch(appCoroutineDispatchers.io) {
                fetchCurrentUser()
            }
        }

        // The same flow instance is returned every time, so callers can collect it whether or not
        // a fetch was launched.
        return userStatus
    }

    suspend fun loginUser(email: String, password: String): FetchResult<Customer> {
        // LoggedOutState is replaced on every returned path: by ErrorResult carrying the error on
        // failure, or by LoggedIn on success.
        userStatus.value = LoggedOutState
        username.value = email

        val result: FetchResult<Customer> =
            try {
                val response = userApi.login(UserLogin(email, password))

                with(response) {
                    when {
                        isSuccessful ->
                            Success(body() ?: Customer::class.java.getDeclaredConstructor().newInstance())

                        else -> {
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    "Network Error => ${message()} => ${body()}"
                                )
                            )
                            Failure(
                                parseResponse(
                                    response
                                )
                            )
                        }
                    }
                }
            } catch (e: UnknownHostException) {
                // An unreachable host maps to EmptyResult without a Crashlytics report; this catch
                // must stay ahead of the general Exception one, which would otherwise take it.
                Failure(EmptyResult.instance)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                Failure(UnexpectedError(e))
            }

        if (result == IdleState.INSTANCE) {
            throw IllegalStateException("Unexpected")
        }
        if (result is Failure) {
            // The error travels inside ErrorResult so observers of userStatus get it as well as
            // the caller.
            userStatus.value = ErrorResult(result.error)
            return result
        }

        val customer = (result as Success).data

        // Local tables and the cached user are cleared before LoggedIn is published.
        // Observers reacting to the login therefore never see data from a previous session.
        brazeManager.setCustomerCode(customer.email)
        showReturnDialog()

        val address = customer.address
        val bankAccount = customer.bankAccount
        val paypalAccount = customer.paypalAccount

        // Each nested part the server returned is wrapped as Success; a missing part stays null
        // rather than becoming a Failure.
        userStatus.value =
            LoggedIn(
                customer = customer,
                address = address?.let { Success(address) },
                bankData = bankAccount?.let { Success(bankAccount) },
                payPalAccount = paypalAccount?.let { Success(paypalAccount) }
            )

        return result
    }

    /**
     * Clears the cached and stored user data and flags the return dialog to be shown.
     */
    suspend fun showReturnDialog() {
        cachedUser = null

        // The four tables are cleared one after another; if a delete throws, the later deletes and
        // the flag write are skipped and the exception reaches the caller.
        fashionDao.deleteAllItems()
        fashionDao.deleteAllCartItems()
        fashionDao.deleteAllImageUrlFormats()
        fashionDao.deleteAllHistory()

        // This class only sets the flag to true and never clears it.
        sharedPrefs.putBooleanSetting("showReturnFrDialog", true)
    }

    suspend fun logoutUser(): FetchResult<Unit> {
        // Precondition: the session must be LoggedIn. In any other state this cast throws
        // ClassCastException before any network call.
        val oldUser = (userStatus.value as LoggedIn).customer
        // While the request runs, observers see LoggingOutState carrying the customer who is being
        // signed out.
        userStatus.value = LoggingOutState(oldUser)

        val result: FetchResult<Unit> =
            try {
                val response = userApi.logout()

                when {
                    response.isSuccessful ->
                        Success(response.body() ?: Unit)

                    else -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                        Failure(parseResponse(response))
                    }
                }
            } catch (e: UnknownHostException) {
                Failure(EmptyResult.instance)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                Failure(UnexpectedError(e))
            }

        if (result == IdleState.INSTANCE) {
            throw IllegalStateException("Unexpected")
        }
        if (result is Failure) {
            // A failed logout still ends the session locally by returning to the idle
            // ErrorResult(null), but unlike success it keeps the local tables and cached user.
            userStatus.value = ErrorResult(null)
            return result
        }

        // Local data is wiped before the idle state is published, so observers reacting to the
        // logout find no leftover rows.
        showReturnDialog()
        userStatus.value = ErrorResult(null)
        return result
    }

    suspend fun saveProfile(register: Register): FetchResult<CustomerRegister> {
        // As in loginUser, the state stays LoggedOutState until the request below settles.
        userStatus.value = LoggedOutState

        val result: FetchResult<CustomerRegister> =
            try {
                val response = userApi.register(register)
                when {
                    response.isSuccessful ->
                        Success(response.body() ?: CustomerRegister::class.java.getDeclaredConstructor().newInstance())

                    else -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                        Failure(parseResponse(response))
                    }
                }
            } catch (e: UnknownHostException) {
                Failure(EmptyResult.instance)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                Failure(UnexpectedError(e))
            }

        if (result == IdleState.INSTANCE) {
            throw IllegalStateException("Unexpected")
        }

        userStatus.value =
            if (result is Success) {
                brazeManager.setCustomerCode(result.data.user.email)
                LoggedIn(
                    customer = result.data.user,
                    address = Success(result.data.address),
                    bankData = null,
                    payPalAccount = null
                )
            } else {
                ErrorResult((result as Failure).error)
            }

        return result
    }

    /**
     * Only the result is returned; userStatus is left untouched.
     */
    suspend fun changePassword(
        newPassword: String,
        repeatedPassword: String
    ): FetchResult<Unit> {
        return try {
            val response =
                userApi.changePassword(
                    PasswordChange(
                        newPassword,
                        repeatedPassword
                    )
                )
            when {
                response.isSuccessful ->
                    Success(response.body() ?: Unit)

                else -> {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
    }

    /**
     * Sends a recovery request for the given email and leaves the session state as it is.
     */
    suspend fun sendVerificationEmail(email: String): FetchResult<Unit> {
        return try {
            val response = userApi.recoverPassword(PasswordRecover(email))
            when {
                response.isSuccessful ->
                    Success(response.body() ?: Unit)

                else -> {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
    }

    /**
     * The email is passed as a raw string rather than wrapped in a request model; the session
     * state is not changed.
     */
    suspend fun checkEmailExists(email: String): FetchResult<Unit> {
        return try {
            val response = userApi.confirmEmail(email)
            when {
                response.isSuccessful ->
                    Success(response.body() ?: Unit)

                else -> {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
    }

    /**
     * A successful deletion replaces the customer inside LoggedIn. It does not log out or
     * clear local data.
     */
    suspend fun deleteAccount(): FetchResult<Customer> {
        val result: FetchResult<Customer> =
            try {
                // The customer returned by this call is the one written into LoggedIn; an empty
                // body writes a reflectively built Customer.
                val response = userApi.unsubscribeNewsletter()
                when {
                    response.isSuccessful ->
                        Success(response.body() ?: Customer::class.java.getDeclaredConstructor().newInstance())

                    else -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                        Failure(parseResponse(response))
                    }
                }
            } catch (e: UnknownHostException) {
                Failure(EmptyResult.instance)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                Failure(UnexpectedError(e))
            }

        if (result is Success) {
            updateCachedUser(result.data)
        }

        return result
    }

    /**
     * update retries its lambda under contention, so it must stay side-effect free. Only
     * LoggedIn is changed; every other state is returned untouched.
     */
    fun updateCachedUser(user: Customer) {
        // Called from deleteAccount, fetchCurrentUser and requestLogin, each time with a customer
        // from a successful response.
        userStatus.update { old ->
            when (old) {
                is LoggedIn -> old.copy(customer = user)
                else -> old
            }
        }
    }

    suspend fun fetchCurrentUser(): FetchResult<Customer> {
        val result: FetchResult<Customer> =
            try {
                val response = userApi.getUser()
                when {
                    response.isSuccessful ->
                        Success(response.body() ?: Customer::class.java.getDeclaredConstructor().newInstance())

                    else -> {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                        Failure(parseResponse(response))
                    }
                }
            } catch (e: UnknownHostException) {
                Failure(EmptyResult.instance)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                Failure(UnexpectedError(e))
            }

        if (result is Success) {
            // A session kept from an earlier start turns the idle state into LoggedIn.
            val customer = result.data
            // compareAndSet compares by equality, so LoggedIn is set only while the state still
            // equals ErrorResult(null); a login, logout or error state present at that moment is
            // left alone.
            userStatus.compareAndSet(
                ErrorResult(null),
                LoggedIn(
                    customer = customer,
                    address = customer.address?.let { Success(it) },
                    bankData = customer.bankAccount?.let { Success(it) },
                    payPalAccount = customer.paypalAccount?.let { Success(it) }
                )
            )
            // Runs after the swap so that an existing LoggedIn, which the swap skipped, still
            // receives the fresh customer; when the swap just succeeded this writes the same
            // customer again.
            updateCachedUser(customer)
        }

        return result
    }

    /**
     * Writes the given result into bankData only, and only while the state is LoggedIn;
     * observeAccountStatus is its caller.
     */
    private fun updateOrderResult(addressResult: FetchResult<MediaPaymentReturnDecisionPreference>) {
        userStatus.update { old ->
            when (old) {
                is LoggedIn -> old.copy(bankData = addressResult)
                else -> old
            }
        }
    }

    /**
     * Asks the server to mail a confirmation to the email saved by the last loginUser call;
     * userStatus is not touched.
     */
    suspend fun fetchUserDetails(): FetchResult<Unit> {
        return try {
            val response = userApi.requestEmailConfirmation(EmailConfirmationRequest(username.value))
            when {
                response.isSuccessful ->
                    Success(response.body() ?: Unit)

                else -> {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
    }

    /**
     * The two flags are passed positionally into NewsletterInterests in the given order, and a
     * successful response's customer replaces the one in LoggedIn.
     */
    suspend fun requestLogin(
        id: Boolean,
        feature: Boolean
    ): FetchResult<Customer> {
        val result =
            try {
                val response = userApi.updateNewsletterInterests(NewsletterInterests(
                    id,
                    feature
                ))

                with(response) {
                    when {
                        isSuccessful -> {
                            val user = body() ?: Customer::class.java.getDeclaredConstructor().newInstance()
                            Success(user)
                        }

                        else -> {
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception(
                                    "Network Error => ${message()} => ${body()}"
                                )
                            )
                            Failure(
                                parseResponse(
                                    response
                                )
                            )
                        }
                    }
                }
            } catch (e: UnknownHostException) {
                Failure(EmptyResult.instance)
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance()
                    .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
                Failure(UnexpectedError(e))
            }

        if (result is Success<*>) {
            (result as Success<*>).data.let { updateCachedUser(it as Customer) }
        }

        return result
    }

    /**
     * The counterpart of updateOrderResult for the payPalAccount slot, fed by observeMarketplace.
     */
    private fun updateStatusResult(marketplaceResult: FetchResult<MediaPaymentReturnDecisionPreference>) {
        userStatus.update { old ->
            when (old) {
                is LoggedIn -> old.copy(payPalAccount = marketplaceResult)
                else -> old
            }
        }
    }

    /**
     * Sends the given customer and returns the server's copy without writing it into userStatus;
     * to make the session reflect it, a caller passes the result to updateCachedUser.
     */
    suspend fun syncUser(user: Customer): FetchResult<Customer> {
        return try {
            val response = userApi.updateUser(user)
            when {
                response.isSuccessful ->
                    Success(response.body() ?: Customer::class.java.getDeclaredConstructor().newInstance())

                else -> {
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))
                    Failure(parseResponse(response))
                }
            }
        } catch (e: UnknownHostException) {
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
            Failure(UnexpectedError(e))
        }
    }
}
