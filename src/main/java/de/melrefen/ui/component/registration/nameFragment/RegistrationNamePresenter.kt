/*
 * Runs the name step of registration. It restores RegistrationData from the "at" extra, fills the
 * view from it, and on Next copies the entered names and gender back before moving to the address
 * step. Initialization also asks the terms-and-conditions use case for its version. The callback
 * stores that version and tells the view to set up the AGB section. initialize must run before
 * initView or onNextClicked, because both read the lateinit registrationData.
 */
package de.melrefen.ui.component.registration.nameFragment

import android.os.Bundle
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.termsandconditions.TermsAndConditionsUsecase
import javax.inject.Inject

class RegistrationNamePresenter
@Inject constructor(
    val termsAndConditionsUsecase: TermsAndConditionsUsecase
) : Presenter<RegistrationNameContract.View>(),
    RegistrationNameContract.Presenter {

    lateinit var registrationData: RegistrationData
    lateinit var termsAndConditionVersion: String

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // A missing key and a null parcelable both fall back to an empty RegistrationData, so
        // registrationData is always set after this.
        registrationData = if (extras != null && extras.containsKey("at")) {
            (extras.getParcelable("at")
                ?: RegistrationData())
        } else {
            RegistrationData()
        }
        // The result comes back through termsAndConditionsCallback. termsAndConditionVersion stays
        // unset until onSuccess runs while the view is alive.
        termsAndConditionsUsecase.fetchVersion(termsAndConditionsCallback)
    }

    override fun initView() {
        if (registrationData.firstName != null) view?.setFirstName(registrationData.firstName)
        if (registrationData.lastName != null) view?.setLastName(registrationData.lastName)
        // A null gender leaves the view's selection as it is, and any value other than the two
        // constants clears it.
        if (null != registrationData.gender) {
            when (registrationData.gender) {
                RegistrationData.FEMALE_GENDER -> view?.selectFemaleGender()
                RegistrationData.MALE_GENDER -> view?.selectMaleGender()
                else -> view?.clearGenderSelection()
            }
        }
        // Called whatever the gender, so the view can react to the state just restored.
        view?.onGenderChange()
    }

    override fun onNextClicked() {
        // The fields are read before validation so the same values serve both the save and the
        // error messages.
        val firstName: String? = view?.getFirstName()
        val lastName: String? = view?.getLastName()
        val gender: String? = view?.getGender()
        if (view?.isAllFailsValid == true) {
            registrationData.firstName = firstName
            registrationData.lastName = lastName
            registrationData.gender = gender

            view?.navigateToAddressFragment()
        } else {
            // Null names are passed as empty strings so the view always gets a string.
            view?.showFirstNameError(firstName ?: "")
            view?.showLastNameError(lastName ?: "")
            // Gender gets an error only when nothing is selected.
            if (null == gender) {
                view?.showGenderError()
            }
        }
    }

    private val termsAndConditionsCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            // Results that arrive after the view is gone are dropped.
            if (isViewAlive().get()) {
                termsAndConditionVersion = (dataModule as TermsAndConditionInfo).version
                view?.initAGB()
            }
        }

        override fun onFail(module: Any?) {
            if (isViewAlive().get()) {
                val error: ServiceError = module as ServiceError
                // A missing description is shown as an empty message.
                view?.showErrorDialog(error.description ?: "", error.code == ServiceError.INFO.UNAUTHORIZED)
            }
        }
    }
}
