/*
 * Runs the email step of registration. initialize fills a RegistrationData from the "at" extra.
 * onNextClicked copies the view's email, password and newsletter choice into it and passes it to
 * RegistrationUseCase with one shared callback. initialize must run before onNextClicked, because
 * registrationData is lateinit. onPause unsubscribes both use cases.
 */
package de.melrefen.ui.component.registration.mailFragment

import android.os.Bundle
import com.google.gson.Gson
import de.melrefen.data.DataRepository
import de.melrefen.data.UserData
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.data.remote.dto.registration.RegistrationResponse
import de.melrefen.data.type.LoginType
import de.melrefen.tracking.AirshipEventManager
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.Registration.RegistrationUseCase
import de.melrefen.usecase.login.LoginUseCase
import javax.inject.Inject

class RegistrationMailPresenter @Inject constructor(
    internal var registrationUseCase: RegistrationUseCase,
    internal var loginUseCase: LoginUseCase,
    internal var dataRepository: DataRepository
) : Presenter<RegistrationMailContract.View>(), RegistrationMailContract.Presenter {

    lateinit var registrationData: RegistrationData
    private val baseCallback = object : BaseCallback {

        override fun onSuccess(dataModule: Any?) {
            val response = dataModule as RegistrationResponse?
            val melrefenPreferences = MelrefenPreferences()

            // Save it in Data Store
             dataRepository.updateUserDataPref("userData", Gson().toJson(response))
            melrefenPreferences.saveLogin(response?.email ?: "")

            // The repository save and login save above run even when the view is gone; only the
            // login-type change and UI calls wait for a live view.
            if (isViewAlive().get()) {
                (UserData.getInstance()).loginType = LoginType.LOGIN
                view?.showProgress(false)
                view?.navigateToCongratulationScreen()
            }

            // report user id
            if (response != null) {
                response.id?.let {
                    AirshipEventManager.updateUserId(it.toInt())
                }
            }
        }

        override fun onFail(dataModule: Any?) {
            if (isViewAlive().get()) {
                if (dataModule is ServiceError) {
                    // UNAUTHORIZED sets the login type to LOGOUT and is also passed to the dialog
                    // as its showLoginButton flag.
                    if (ServiceError.INFO.UNAUTHORIZED == dataModule.code) {
                        (UserData.getInstance()).loginType = LoginType.LOGOUT
                    }

                    // A null or empty description shows no dialog; the spinner is still hidden
                    // below.
                    if (dataModule.description != null && dataModule.description!!.isNotEmpty()) {
                        view?.showErrorDialog(dataModule.description!!, ServiceError.INFO.UNAUTHORIZED == dataModule.code)
                    }
                }

                view?.showProgress(false)
            }
        }
    }

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // An empty RegistrationData is used when extras are null, lack "at", or hold null under
        // it.
        this.registrationData = if(extras != null && extras.containsKey("at"))  extras.getParcelable("at")?:RegistrationData()  else RegistrationData()
        this.view?.init()

    }


    override fun onNextClicked() {
        if (view != null && view!!.isAllFieldValid()) {
            registrationData.setEmail(view?.getEmail())
            registrationData.setPassword(view?.getPassword())
            // A checked box sets the newsletter to PENDING, not to subscribed; an unchecked box
            // sets NO.
            if (view?.isNewsLetterChecked() == true) {
                registrationData.setNewsLatterSubscription(RegistrationData.NEWSLATTER_PENDING)
            } else {
                registrationData.setNewsLatterSubscription(RegistrationData.NEWSLATTER_NO)
            }
            view?.showProgress(true)
            registrationUseCase.registerUser(registrationData, baseCallback)

        } else {
            // Invalid fields send nothing and leave registrationData unchanged.
            view?.showErrors()
        }
    }

    /**
     * Both use cases are unsubscribed, even though only registration is started here, and progress
     * is hidden whether or not a request is running.
     */
    override fun onPause() {
        super.onPause()
        loginUseCase.unSubscribeAll()
        registrationUseCase.unSubscribeAll()
        view?.showProgress(false)

    }

}
