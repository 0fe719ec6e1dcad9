/*
 * Runs the account requests against DataRepository and reports each result to a BaseCallback:
 * login, logout, forgotten password and confirmation email. Each request checks the connection
 * first. It then subscribes the repository Single on the io scheduler, observes on the main thread
 * and adds the subscription to one injected CompositeDisposable. A successful login sets the
 * Firebase customer type and id, updates the Airship opt-out from the newsletter status and logs
 * the login. Logout resets those values and clears the stored user data. The login and logout
 * container fields refer to the same object, so clearing either one stops every request of this
 * class.
 */
package de.melrefen.usecase.login

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.login.LoginResponse
import de.melrefen.data.remote.dto.login.MailRequestBody
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.tracking.AirshipEventManager
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.utils.NetworkUtils
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.RateAppUtils
import de.melrefen.utils.ResourcesUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class LoginUseCase @Inject constructor(private val dataRepository: DataRepository, loginCompositeDisposable: CompositeDisposable) : UseCase {

    /**
     * Shared by doLogout, forgetPassword and requestConfirmationEmail; each call replaces it with
     * its own observer.
     */
    private var disposableLogoutSingleObserver: DisposableSingleObserver<Any>? = null

    private var loginDisposable: Disposable? = null
    /**
     * Holds the subscription of whichever of logout, forgetPassword or requestConfirmationEmail
     * ran last, so unSubscribeLogout stops only that one.
     */
    private var logoutDisposable: Disposable? = null

    private val loginCompositeDisposable: CompositeDisposable = loginCompositeDisposable
    /**
     * Both fields hold the one injected CompositeDisposable; the two names do not give two
     * separate containers.
     */
    private val logoutCompositeDisposable: CompositeDisposable = loginCompositeDisposable

    /**
     * Set by each of the three Any-typed requests right before subscribing, so it keeps only the
     * latest Single.
     */
    private lateinit var logoutSingle: Single<Any>

    override fun doLogin(email: String, password: String, callback: BaseCallback) {
        // A fresh observer is made on each call, so several logins can be in flight while
        // loginDisposable points to the last one.
        var disposableSingleObserver: DisposableSingleObserver<LoginResponse>

        if (NetworkUtils.isConnected()) {
            disposableSingleObserver = object : DisposableSingleObserver<LoginResponse>() {
                override fun onSuccess(loginResponse: LoginResponse) {

                    // The customer type is new only when orderCount is present and below 1. Zero
                    // orders gives new, while any higher count or a missing count gives existing.
                    if (!ObjectUtil.isNull(loginResponse.orderCount)) {
                        if (loginResponse.orderCount!! < 1) {
                            FirebaseManager.getInstance().setCustomerTypeProperty(FirebaseManager.getInstance().userTypeNew)
                        } else {
                            FirebaseManager.getInstance().setCustomerTypeProperty(FirebaseManager.getInstance().userTypeExisting)
                        }
                    } else {
                        FirebaseManager.getInstance().setCustomerTypeProperty(FirebaseManager.getInstance().userTypeExisting)
                    }

                    /*Airship Update Start*/
                    if (loginResponse.newsletterSubscription == NewsletterStatus.YES) {
                        AirshipEventManager.updateOptOut( true)
                    } else {
                        AirshipEventManager.updateOptOut( false)
                    }
                    /*Airship Update End*/

                    FirebaseManager.getInstance().setCustomerIdProperty(loginResponse.id.toString())
                    // Tracking is updated before the callback, so the caller gets the response
                    // only after the customer type and id are set.
                    FirebaseManager.getInstance().logLogin()
                    callback.onSuccess(loginResponse)
                }

                override fun onError(error: Throwable) {
                    callback.onFail(error)
                }
            }

            // If the container is disposed, nothing is sent and the callback never hears back.
            if (!loginCompositeDisposable.isDisposed) {
                loginDisposable = (dataRepository.requestLogin(email, password) as Single<LoginResponse>)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(disposableSingleObserver)

                loginCompositeDisposable.add(loginDisposable!!)
            }
        } else {
            if (!ObjectUtil.isNull(callback)) {
                // Without a connection no request is made and the callback fails with the network
                // error code.
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }
    }

    /**
     * Only hands the email to the repository's updateLoginData; no request is made and there is no
     * callback.
     */
    override fun cacheUserData(email: String) {
        dataRepository.updateLoginData(email)
    }

    /**
     * Delegates to clearUserDataAndKeepSession, while clearAllUserData below calls the
     * repository's full clear.
     */
    override fun clearAllUserDataWithoutSession() {
        dataRepository.clearUserDataAndKeepSession()
    }

    override fun clearAllUserData() {
        dataRepository.clearAllUserData()
    }

    override fun doLogout(callback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            // Logout is shown as successful even when the server call fails. onError still resets
            // the tracking identity, clears the stored user data and the Airship user id, and
            // calls onSuccess with the Throwable.
            disposableLogoutSingleObserver = object : DisposableSingleObserver<Any>() {
                // Runs after the server confirms the logout. It clears the stored user data,
                // resets the "RateCounter" preference to 0, marks the customer type unknown and
                // resets the customer id. It then logs the logout and clears the Airship user id
                // before calling back.
                override fun onSuccess(dataModule: Any) {
                    dataRepository.clearUserDataPref()
                    RateAppUtils.updatePreferences("RateCounter", 0)
                    FirebaseManager.getInstance().setCustomerTypeProperty(FirebaseManager.getInstance().userTypeUnkown)
                    FirebaseManager.getInstance().setCustomerIdProperty("00000")
                    FirebaseManager.getInstance().logLogout()
                    AirshipEventManager.clearUserId()
                    callback.onSuccess(dataModule)
                }

                // Unlike onSuccess, this path leaves the "RateCounter" preference unchanged.
                override fun onError(e: Throwable) {
                    FirebaseManager.getInstance().logLogout()
                    FirebaseManager.getInstance().setCustomerTypeProperty(FirebaseManager.getInstance().userTypeUnkown)
                    FirebaseManager.getInstance().setCustomerIdProperty("00000");
                    dataRepository.clearUserDataPref()
                    AirshipEventManager.clearUserId()
                    // The callback receives the Throwable as its success value, so a caller that
                    // casts the result has to allow for this type.
                    callback.onSuccess(e)
                }
            }

            if (!logoutCompositeDisposable.isDisposed) {
                logoutSingle = dataRepository.requestLogout() as Single<Any>
                logoutDisposable = logoutSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(disposableLogoutSingleObserver!!)

                logoutCompositeDisposable.add(logoutDisposable!!)
            }
        } else {
            if (!ObjectUtil.isNull(callback)) {
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }
    }

    /**
     * Reuses the logout observer, Single and disposable fields, so starting this request replaces
     * what unSubscribeLogout would stop.
     */
    override fun forgetPassword(mailRequestBody: MailRequestBody, callback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            disposableLogoutSingleObserver = object : DisposableSingleObserver<Any>() {
                override fun onSuccess(dataModule: Any) {
                    callback.onSuccess(dataModule)
                }

                override fun onError(e: Throwable) {
                    // A failed request is reported through onSuccess with the Throwable as the
                    // value, so callers tell the two cases apart by type; onFail is reached only
                    // when offline.
                    callback.onSuccess(e)
                }
            }

            if (!logoutCompositeDisposable.isDisposed) {
                logoutSingle = dataRepository.forgetPassword(mailRequestBody) as Single<Any>
                logoutDisposable = logoutSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(disposableLogoutSingleObserver!!)

                logoutCompositeDisposable.add(logoutDisposable!!)
            }
        } else {
            if (!ObjectUtil.isNull(callback)) {
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }
    }

    /**
     * Follows forgetPassword step by step, with requestConfirmationEmail as the source, and
     * likewise replaces the logout fields.
     */
    override fun requestConfirmationEmail(mailRequestBody: MailRequestBody, callback: BaseCallback) {
        if (NetworkUtils.isConnected()) {
            disposableLogoutSingleObserver = object : DisposableSingleObserver<Any>() {
                override fun onSuccess(dataModule: Any) {
                    callback.onSuccess(dataModule)
                }

                override fun onError(e: Throwable) {
                    // As in forgetPassword, a failure arrives in onSuccess as the Throwable.
                    callback.onSuccess(e)
                }
            }

            if (!logoutCompositeDisposable.isDisposed) {
                logoutSingle = dataRepository.requestConfirmationEmail(mailRequestBody) as Single<Any>
                logoutDisposable = logoutSingle
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(disposableLogoutSingleObserver!!)

                logoutCompositeDisposable.add(logoutDisposable!!)
            }
        } else {
            if (!ObjectUtil.isNull(callback)) {
                callback.onFail(ServiceError(ResourcesUtil.getString(R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }
    }

    /**
     * remove disposes loginDisposable and drops it from the container. loginDisposable must have
     * been set by a doLogin call that passed the isDisposed check, or the !! throws.
     */
    fun unSubscribeLogin() {
        if (!loginCompositeDisposable.isDisposed) {
            loginCompositeDisposable.remove(loginDisposable!!)
        }
    }

    /**
     * Stops only the last of the logout, password or confirmation requests, because they share
     * logoutDisposable; the same !! precondition applies.
     */
    fun unSubscribeLogout() {
        if (!logoutCompositeDisposable.isDisposed) {
            logoutCompositeDisposable.remove(logoutDisposable!!)
        }
    }

    /**
     * Both fields refer to one container, so the first clear already disposes every request and
     * the second finds it empty. clear keeps the container open for later requests.
     */
    override fun unSubscribeAll() {
        if (!logoutCompositeDisposable.isDisposed) {
            logoutCompositeDisposable.clear()
        }
        if (!loginCompositeDisposable.isDisposed) {
            loginCompositeDisposable.clear()
        }
    }
}
