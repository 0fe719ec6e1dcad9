/*
 * Runs the profile-related remote calls (address, user data, bank data, password, newsletter and
 * e-mail confirmation) and hands each result back to a callback. Every network method follows one
 * pattern: check connectivity, build a DisposableSingleObserver, subscribe the repository's Single
 * on the io scheduler, deliver on the Android main thread and register the subscription in a
 * CompositeDisposable. When offline, a call fails at once with a ServiceError carrying the
 * no-connection message and ERROR_CODE_NETWORK. Bank subscriptions are tracked in their own
 * container. unSubscribeAll clears both containers, while the unSubscribe*Disposable methods
 * remove only the latest address, user-data or bank subscription.
 */
package de.melrefen.usecase.profile

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.login.LoginResponse
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.NewsletterInterestsRequest
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.data.remote.dto.userdata.ResetPasswordRequest
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.tracking.AirshipEventManager
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.ui.base.listeners.TypedCallback
import de.melrefen.utils.NetworkUtils.isConnected
import de.melrefen.utils.ObjectUtil.isEmpty
import de.melrefen.utils.ObjectUtil.isEmptyList
import de.melrefen.utils.ObjectUtil.isNull
import de.melrefen.utils.ResourcesUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Two CompositeDisposable instances are injected: compositeDisposable holds the non-bank
 * subscriptions and bankCompositeDisposable the bank-data ones. Every request method checks
 * compositeDisposable.isDisposed first, so once it is disposed no request of any kind is started.
 */
class ProfileUseCase @Inject
constructor(
    private val dataRepository: DataRepository,
    private val compositeDisposable: CompositeDisposable,
    private val bankCompositeDisposable: CompositeDisposable
) : UseCase {

    // Each network method replaces its observer field on every call, so a field refers only to the
    // most recent request of that kind. An earlier observer still receives its own result.
    private var addressObserver: DisposableSingleObserver<List<Address>>? = null
    private var userDataObserver: DisposableSingleObserver<UserData>? = null
    private var getBankDataObserver: DisposableSingleObserver<List<BankData>>? = null
    private var updateUserDataObserver: DisposableSingleObserver<LoginResponse>? = null
    private var addBankDataObserver: DisposableSingleObserver<BankData>? = null
    private var updateBankDataObserver: DisposableSingleObserver<BankData>? = null
    private var updatePasswordObserver: DisposableSingleObserver<Any>? = null
    private var updateAddressObserver: DisposableSingleObserver<Address>? = null
    private var confirmEmailObserver: DisposableSingleObserver<Any>? = null
    private var requestNewsletterOptInMailObserver: DisposableSingleObserver<Any>? = null
    private var requestNewsletterObserver: DisposableSingleObserver<UserData>? = null
    private var requestNewPasswordObserver: DisposableSingleObserver<Any>? = null

    // Some handles are shared. addressDisposable is used by getUserAddress and updateAddress,
    // userDataDisposable by getUserData and updateUserData, and bankDataDisposable by all three
    // bank methods. Each therefore holds whichever of those calls ran last.
    private var addressDisposable: Disposable? = null
    private var userDataDisposable: Disposable? = null
    private var bankDataDisposable: Disposable? = null
    private var updatePasswordDisposable: Disposable? = null
    private var addressDataDisposable: Disposable? = null
    private var requestUpdatePasswordDisposable: Disposable? = null
    private var requestNewsletterOptInMailDisposable: Disposable? = null
    private var requestNewsletterDisposable: Disposable? = null
    private var confirmEmailDisposable: Disposable? = null

    // Fetches the address list and reports only its first entry; an empty list yields a new empty
    // Address. onSuccess therefore always receives a single Address, never a list. Example: with
    // two stored addresses, the callback gets the first one.
    override fun getUserAddress(baseCallback: BaseCallback) {
        if (isConnected()) {
            addressObserver = object : DisposableSingleObserver<List<Address>>() {
                override fun onSuccess(address: List<Address>) {
                    if (!isEmptyList(address)) {
                        baseCallback.onSuccess(address[0])
                    } else {
                        baseCallback.onSuccess(Address())
                    }
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            // If compositeDisposable is already disposed, nothing is subscribed and baseCallback
            // is never called, so a caller waiting on it gets no answer; the same holds in every
            // request method below.
            if (!compositeDisposable.isDisposed) {
                // The cast to Single<List<Address>> is unchecked. subscribeOn(io) runs the request
                // off the main thread and observeOn(mainThread) delivers onSuccess and onError on
                // the UI thread. The handle is kept so unSubscribeAddressDisposable can remove it
                // later.
                addressDisposable = (dataRepository.fetchAddress() as Single<List<Address>>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(addressObserver!!)
                compositeDisposable.add(addressDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // Besides returning the user, sets analytics properties from the response: the customer type
    // and the customer id. The type is new when orderCount is below 1, and existing when it is 1
    // or more or missing. Example: orderCount 0 gives userTypeNew; orderCount 5 or null gives
    // userTypeExisting.
    override fun getUserData(baseCallback: TypedCallback<UserData>) {
        if (isConnected()) {
            userDataObserver = object : DisposableSingleObserver<UserData>() {
                override fun onSuccess(userData: UserData) {
                    if (!isNull(userData.orderCount)) {
                        if (userData.orderCount!! < 1) {
                            FirebaseManager.getInstance()
                                .setCustomerTypeProperty(FirebaseManager.getInstance().userTypeNew)
                        } else {
                            FirebaseManager.getInstance()
                                .setCustomerTypeProperty(FirebaseManager.getInstance().userTypeExisting)
                        }
                    } else {
                        FirebaseManager.getInstance()
                            .setCustomerTypeProperty(FirebaseManager.getInstance().userTypeExisting)
                    }
                    FirebaseManager.getInstance().setCustomerIdProperty(userData.id.toString())
                    // Passes true to AirshipEventManager.updateOptOut only when
                    // newsletterSubscription is NewsletterStatus.YES; any other value passes
                    // false.
                    if (userData.newsletterSubscription == NewsletterStatus.YES) {
                        AirshipEventManager.updateOptOut(true)
                    } else {
                        AirshipEventManager.updateOptOut(false)
                    }
                    // The callback runs after both analytics updates and the opt-out update, so
                    // these are already set when the caller sees the data.
                    baseCallback.onSuccess(userData)
                }

                // On failure the customer type becomes userTypeUnkown and the customer id is set
                // to the fixed string "00000" before the error is forwarded.
                override fun onError(error: Throwable) {
                    FirebaseManager.getInstance()
                        .setCustomerTypeProperty(FirebaseManager.getInstance().userTypeUnkown)
                    FirebaseManager.getInstance().setCustomerIdProperty("00000")
                    baseCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                // An AbstractMethodError thrown while building or subscribing the chain is caught.
                // It is reported to the callback as the same no-connection ServiceError used when
                // offline.
                try {
                    userDataDisposable = (dataRepository.fetchUserData() as Single<UserData>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(userDataObserver!!)
                    compositeDisposable.add(userDataDisposable!!)
                } catch (ex: AbstractMethodError) {
                    if (!isNull(baseCallback)) {
                        baseCallback.onFail(
                            ServiceError(
                                ResourcesUtil.getString(R.string.no_internet_connection_msg),
                                ServiceError.ERROR_CODE_NETWORK
                            )
                        )
                    }
                }
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // Sends the changed data; the response is a LoginResponse. It is passed to the callback first,
    // and only then is the Airship opt-out flag updated from its newsletterSubscription, the same
    // way as in getUserData.
    override fun updateUserData(updateUserData: UpdateUserData, baseCallback: BaseCallback) {
        if (isConnected()) {
            updateUserDataObserver = object : DisposableSingleObserver<LoginResponse>() {
                override fun onSuccess(userData: LoginResponse) {
                    baseCallback.onSuccess(userData)
                    if (userData.newsletterSubscription === NewsletterStatus.YES) {
                        AirshipEventManager.updateOptOut(true)
                    } else {
                        AirshipEventManager.updateOptOut(false)
                    }
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                // Reuses userDataDisposable, so unSubscribeUserDataDisposable removes whichever of
                // the fetch or the update was started last.
                userDataDisposable = (dataRepository.updateUserData(updateUserData) as Single<LoginResponse>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(updateUserDataObserver!!)
                compositeDisposable.add(userDataDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // Like getUserAddress, returns only the first BankData of the list, or an empty BankData()
    // when the list is empty.
    override fun getUserBankData(baseCallback: BaseCallback) {
        if (isConnected()) {
            getBankDataObserver = object : DisposableSingleObserver<List<BankData>>() {
                override fun onSuccess(bankData: List<BankData>) {
                    if (!isEmptyList(bankData)) {
                        baseCallback.onSuccess(bankData[0])
                    } else {
                        baseCallback.onSuccess(BankData())
                    }
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            // Whether to subscribe is decided by compositeDisposable's state. The subscription
            // itself goes to bankCompositeDisposable, which unSubscribeBankDataDisposable and
            // unSubscribeAll work on.
            if (!compositeDisposable.isDisposed) {
                bankDataDisposable = (dataRepository.fetchBankData() as Single<List<BankData>>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(getBankDataObserver!!)
                bankCompositeDisposable.add(bankDataDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // bankData is typed Any and handed to the repository unchanged. On success an add-payment
    // event is logged before the callback, and a null result is replaced by an empty BankData().
    override fun addUserBankData(bankData: Any, baseCallback: BaseCallback) {
        if (isConnected()) {
            addBankDataObserver = object : DisposableSingleObserver<BankData>() {
                override fun onSuccess(bankData: BankData) {
                    FirebaseManager.getInstance().logAddPaymentEvent()
                    if (!isNull(bankData)) {
                        baseCallback.onSuccess(bankData)
                    } else {
                        baseCallback.onSuccess(BankData())
                    }
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                bankDataDisposable = (dataRepository.addUserBankData(bankData) as Single<BankData>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(addBankDataObserver!!)
                bankCompositeDisposable.add(bankDataDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }


    // Same flow as addUserBankData, with bankAccountID also passed to the repository; success logs
    // the same add-payment event.
    override fun updateUserBankData(bankData: Any, bankAccountID: String, baseCallback: BaseCallback) {
        if (isConnected()) {
            updateBankDataObserver = object : DisposableSingleObserver<BankData>() {
                override fun onSuccess(bankData: BankData) {
                    FirebaseManager.getInstance().logAddPaymentEvent()
                    if (!isNull(bankData)) {
                        baseCallback.onSuccess(bankData)
                    } else {
                        baseCallback.onSuccess(BankData())
                    }
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                // Overwrites bankDataDisposable, which is shared with the fetch and add calls.
                bankDataDisposable = (dataRepository.updateUserBankData(bankData, bankAccountID) as Single<BankData>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(updateBankDataObserver!!)
                bankCompositeDisposable.add(bankDataDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // Returns the saved Address from the server, or an empty Address() if the result is null. Its
    // handle replaces any addressDisposable left by getUserAddress.
    override fun updateAddress(address: Address, baseCallback: BaseCallback) {
        if (isConnected()) {
            updateAddressObserver = object : DisposableSingleObserver<Address>() {
                override fun onSuccess(addressData: Address) {

                    if (!isNull(addressData)) {
                        baseCallback.onSuccess(addressData)
                    } else {
                        baseCallback.onSuccess(Address())
                    }
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                addressDisposable = (dataRepository.updateAddress(address) as Single<Address>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(updateAddressObserver!!)
                compositeDisposable.add(addressDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // The server body is ignored and success is signalled by onSuccess(null), so callers get no
    // data back.
    override fun updatePassword(updatePassword: UpdatePassword, baseCallback: BaseCallback) {
        if (isConnected()) {
            updatePasswordObserver = object : DisposableSingleObserver<Any>() {
                override fun onSuccess(voidResponse: Any) {
                    baseCallback.onSuccess(null)
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                updatePasswordDisposable = (dataRepository.updatePassword(updatePassword) as Single<Any>)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(updatePasswordObserver!!)
                compositeDisposable.add(updatePasswordDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // The resend event is logged as soon as a connection is present. This happens before the
    // request is made and whether or not it is subscribed or succeeds. Success yields
    // onSuccess(null).
    override fun requestNewsletterOptInMail(baseCallback: BaseCallback) {
        if (isConnected()) {
            FirebaseManager.getInstance().logResendDoubleOptin()
            requestNewsletterOptInMailObserver = object : DisposableSingleObserver<Any>() {
                override fun onSuccess(voidResponse: Any) {
                    baseCallback.onSuccess(null)
                }

                override fun onError(error: Throwable) {
                    baseCallback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                requestNewsletterOptInMailDisposable = dataRepository.requestNewsletterOptInMail()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(requestNewsletterOptInMailObserver!!)
                compositeDisposable.add(requestNewsletterOptInMailDisposable!!)
            }
        } else {
            if (!isNull(baseCallback)) {
                baseCallback.onFail(
                    ServiceError(
                        ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK
                    )
                )
            }
        }
    }

    // Reads the e-mail of the stored login data and passes it to the repository's updateLoginData;
    // when no e-mail is stored, nothing happens.
    override fun updateLoginData(password: String) {
        val username = dataRepository.getLoginData().email
        if (username != null) {
            dataRepository.updateLoginData(username)
        }
    }

    // Written with the full package name because the imported UserData is the DTO. This one is the
    // app-wide singleton, and the user counts as logged in only when its loginType equals
    // LoginType.LOGIN.
    override fun isUserLoggedIn(): Boolean =
        de.melrefen.data.UserData.getInstance().loginType == LoginType.LOGIN

    // True only when bankData is present and its bankAccount is not empty according to
    // ObjectUtil.isEmpty.
    override fun hasBankData(bankData: BankData): Boolean {
        return !isNull(bankData) && !isEmpty(bankData.bankAccount)
    }

    // clear() disposes every tracked subscription but keeps both containers usable, so later calls
    // can still subscribe. dispose() would instead make the isDisposed guards block all further
    // requests.
    override fun unSubscribeAll() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
        if (!bankCompositeDisposable.isDisposed) {
            bankCompositeDisposable.clear()
        }
    }

    // Removes, and thereby disposes, only the latest address subscription. addressDisposable is
    // read with !!, so getUserAddress or updateAddress must have run first or this throws
    // NullPointerException.
    fun unSubscribeAddressDisposable() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.remove(addressDisposable!!)
        }
    }

    // Same rule for userDataDisposable: it must have been set by getUserData or updateUserData
    // before this is called.
    fun unSubscribeUserDataDisposable() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.remove(userDataDisposable!!)
        }
    }

    // Removes the latest of the three bank subscriptions from bankCompositeDisposable;
    // bankDataDisposable must have been set by one of them first.
    fun unSubscribeBankDataDisposable() {
        if (!bankCompositeDisposable.isDisposed) {
            bankCompositeDisposable.remove(bankDataDisposable!!)
        }
    }

    // The repository Single is obtained here; the connectivity check and the subscription happen
    // in updateNewsletter.
    override fun subscribeNewsletter(callback: TypedCallback<UserData>) {
        val single = dataRepository.subscribeNewsletter()
        updateNewsletter(single, callback)
    }

    override fun unsubscribeNewsletter(callback: TypedCallback<UserData>) {
        val single = dataRepository.unsubscribeNewsletter()
        updateNewsletter(single, callback)
    }

    // Wraps the two flags into one NewsletterInterestsRequest, so both interests are always sent
    // together in a single call.
    override fun updateNewsletterInterests(media: Boolean, fashion: Boolean, callback: TypedCallback<UserData>) {
        val newsletterInterestRequest = NewsletterInterestsRequest(
            hasMediaNewsletterInterests = media,
            hasFashionNewsletterInterests = fashion
        )
        val single = dataRepository.updateNewsletterInterests(newsletterInterestRequest)
        updateNewsletter(single, callback)
    }

    // Shared by the three newsletter methods, which all use requestNewsletterObserver and
    // requestNewsletterDisposable; those fields refer to the newest of these requests. Unlike
    // getUserData, the updated UserData goes straight to the callback, with no analytics or
    // opt-out changes.
    private fun updateNewsletter(single: Single<UserData>, callback: TypedCallback<UserData>) {
        if (isConnected()) {
            requestNewsletterObserver = object : DisposableSingleObserver<UserData>() {
                override fun onSuccess(userData: UserData) {
                    callback.onSuccess(userData)
                }

                override fun onError(error: Throwable) {
                    callback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                requestNewsletterDisposable =
                    single
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(requestNewsletterObserver!!)
                compositeDisposable.add(requestNewsletterDisposable!!)
            }
        } else {
            callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg),
                    ServiceError.ERROR_CODE_NETWORK))
        }
    }

    // Sends the reset request and reports success with onSuccess(null). Its handle is stored in
    // requestUpdatePasswordDisposable, separate from updatePassword's handle.
    override fun resetPassword(resetPasswordRequest: ResetPasswordRequest, callback: BaseCallback) {
        if (isConnected()) {
            requestNewPasswordObserver = object : DisposableSingleObserver<Any>() {
                override fun onSuccess(voidResponse: Any) {
                    callback.onSuccess(null)
                }

                override fun onError(error: Throwable) {
                    callback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                requestUpdatePasswordDisposable =
                        (dataRepository.resetPassword(resetPasswordRequest) as Single<Any>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(requestNewPasswordObserver!!)
                compositeDisposable.add(requestUpdatePasswordDisposable!!)
            }
        } else {
            if (!isNull(callback)) {
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK))
            }
        }
    }

    // Passes userToken to the repository. Like resetPassword, it discards the response body and
    // signals success with onSuccess(null).
    override fun confirmEmail(userToken: String, callback: BaseCallback) {
        if (isConnected()) {
            confirmEmailObserver = object: DisposableSingleObserver<Any>() {
                override fun onSuccess(voidResponse: Any) {
                    callback.onSuccess(null)
                }

                override fun onError(error: Throwable) {
                    callback.onFail(error)
                }
            }
            if (!compositeDisposable.isDisposed) {
                confirmEmailDisposable =
                        (dataRepository.confirmEmail(userToken) as Single<Any>)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeWith(confirmEmailObserver!!)
                compositeDisposable.add(confirmEmailDisposable!!)
            }
        } else {
            if (!isNull(callback)) {
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg),
                        ServiceError.ERROR_CODE_NETWORK))
            }
        }
    }
}
