/*
 * Loads the profile passed in the start extras, fills the view with it and, when update is
 * pressed, sends the edited names and gender through ProfileUseCase. initialize must run before
 * onNextClicked, because userData is set only there. Results come back through updateCallback,
 * which checks that the view is still alive before finishing the screen or showing an error.
 * onPause unsubscribes pending work and hides progress.
 */
package de.melrefen.ui.component.profile.name

import android.os.Bundle
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.data.remote.dto.userdata.NewsletterStatus
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.profile.ProfileUseCase
import javax.inject.Inject

class NamePresenter @Inject
        constructor(private val profileUseCase: ProfileUseCase) : Presenter<NameContract.View>(), NameContract.Presenter {

    var userData: UserData? = null

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)

        if (extras != null && extras.containsKey("user_data_name")) {
            userData = extras.getParcelable<UserData>("user_data_name")
        }

        view?.let {
            // init runs before the setters, so the watchers it attaches see the prefilled text; an
            // unknown gender value clears the preselected male.
            it.init()
            userData?.let { data ->
                it.setFirstName(data.firstName)
                it.setLastName(data.lastName)
                when (data.gender) {
                    RegistrationData.FEMALE_GENDER -> it.selectFemaleGender()
                    RegistrationData.MALE_GENDER -> it.selectMaleGender()
                    else -> it.clearGenderSelection()
                }
                // The gender listener is attached only when user data was present.
                it.onGenderChange()
            }
        }
    }

    override fun onNextClicked() {
        view?.let {
            val newFirstName = it.getFirstName()
            val newLastName = it.getLastName()
            val newGender = it.getGender()

            if (it.isAllFieldsValid()) {

                // Inside this block, it is the UserData rather than the view, so the view is
                // reached through the view property. The held UserData is changed in place before
                // sending.
                userData?.let {
                    it.firstName = newFirstName
                    it.lastName = newLastName
                    it.gender = newGender
                    val newsletterSubscription: NewsletterStatus? = it.newsletterSubscription
                    // UpdateUserData is built only when the profile already has a newsletter
                    // status, which it carries along with the email.
                    val newUserData = if (newsletterSubscription != null) UpdateUserData(it.email, newFirstName, newLastName,
                            newGender, newsletterSubscription) else null
                    view?.showProgress(true)
                    if (newUserData != null) {
                        profileUseCase.updateUserData(newUserData, updateCallback)
                    }
                }

            } else {
                // Reruns each check to show its error; the gender error is shown only when no
                // button is checked.
                view?.showFirstNameError(newFirstName)
                view?.showLastNameError(newLastName)
                if (newGender == null) view?.showGenderError()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Unsubscribes all ProfileUseCase work and hides any progress still showing.
        profileUseCase.unSubscribeAll()
        view?.showProgress(false)
    }

    private var updateCallback: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            // Skips all view updates when the view is no longer alive at response time.
            if (isViewAlive().get()) {
                view?.let {
                    it.showProgress(false)
                    it.showDataUpdatedToast()
                    it.finishActivity()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.let {
                    it.showProgress(false)
                    // The failure is read as a nullable ServiceError. The dialog is marked
                    // unauthorized only when the code is UNAUTHORIZED, and a null error gives a
                    // null message and false.
                    val errorObj = error as ServiceError?
                    it.showErrorDialog(errorObj?.description,
                            (errorObj != null && errorObj.code == ServiceError.INFO.UNAUTHORIZED))
                }
            }
        }
    }
}
