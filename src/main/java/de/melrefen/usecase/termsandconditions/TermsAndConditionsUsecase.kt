/*
 * Fetches the current terms-and-conditions version and records the user's consent to a version,
 * both through DataRepository on an I/O thread, with results delivered to a BaseCallback on the
 * Android main thread. Each call creates its own observer, subscribes it and adds the Disposable
 * to the injected CompositeDisposable, so unSubscribeAll cancels both kinds of request together.
 * When offline, either method fails the callback immediately with a network ServiceError and sends
 * nothing.
 */
package de.melrefen.usecase.termsandconditions

import de.melrefen.R
import de.melrefen.data.DataRepository
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.utils.NetworkUtils
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

public class TermsAndConditionsUsecase @Inject constructor(private val dataRepository: DataRepository, private val compositeDisposable: CompositeDisposable): UseCase{

    private lateinit var disposableTermsSingleObserver: DisposableSingleObserver<TermsAndConditionInfo>

    private lateinit var disposableConsentSingleObserver: DisposableSingleObserver<UserData>

    /**
     * Shared by setConsent and fetchVersion and overwritten by whichever ran last; cancellation
     * goes through compositeDisposable, which holds every subscription.
     */
    private lateinit var termsAndConditionsDisposable: Disposable

    override fun setConsent(version: String, callback: BaseCallback) {
        if(NetworkUtils.isConnected()) {
            this.disposableConsentSingleObserver = object : DisposableSingleObserver<UserData>() {
                override fun onSuccess(userData: UserData) {
                    callback.onSuccess(userData)
                }

                // Casts the error to ServiceError before forwarding it; the let block ignores its
                // argument and passes the original e.
                override fun onError(e: Throwable) {
                    (e as ServiceError).let {
                        callback.onFail(e)
                    }
                }
            }

            if (!compositeDisposable.isDisposed) {
                // The version string is wrapped in a TermsAndConditionInfo for the request, and
                // the reply is typed as UserData.
                termsAndConditionsDisposable = (dataRepository.setTermsAndConditionsConsent(TermsAndConditionInfo(version)) as Single<UserData>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableConsentSingleObserver) as Disposable
                compositeDisposable.add(termsAndConditionsDisposable)
            }
        }else{
            if(!ObjectUtil.isNull(callback)){
                callback.onFail(ServiceError(ResourcesUtil.getString( R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }

    }

    override fun fetchVersion(callback: BaseCallback) {
        if(NetworkUtils.isConnected()) {
            this.disposableTermsSingleObserver = object : DisposableSingleObserver<TermsAndConditionInfo>() {
                override fun onSuccess(userData: TermsAndConditionInfo) {
                    callback.onSuccess(userData)
                }

                override fun onError(e: Throwable) {
                    (e as ServiceError).let {
                        callback.onFail(e)
                    }
                }
            }

            // If the composite has already been disposed, nothing is subscribed and the callback
            // receives no result.
            if (!compositeDisposable.isDisposed) {
                termsAndConditionsDisposable = (dataRepository.fetchTermsAndConditionsVersion() as Single<TermsAndConditionInfo>).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(disposableTermsSingleObserver) as Disposable
                compositeDisposable.add(termsAndConditionsDisposable)
            }
        }else{
            if(!ObjectUtil.isNull(callback)){
                callback.onFail(ServiceError(ResourcesUtil.getString( R.string.no_internet_connection_msg), ServiceError.INFO.ERROR_CODE_NETWORK))
            }
        }

    }

    /**
     * clear() cancels the tracked requests but, unlike dispose(), leaves the composite usable, so
     * later fetchVersion or setConsent calls can still subscribe.
     */
    override fun unSubscribeAll(){
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear();
        }
    }
}
