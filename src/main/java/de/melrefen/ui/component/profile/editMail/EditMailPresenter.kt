/*
 * Holds the user record from the launch extras and sends email changes through ProfileUseCase.
 * updateMailAddress marks the address as pending and starts the request. On success the callback
 * writes the pending address into userData and closes the screen. On failure it clears the pending
 * address and shows an error. onPause unsubscribes all use-case requests and startCommunications
 * resends a pending address.
 */
package de.melrefen.ui.component.profile.editMail

import android.os.Bundle
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.profile.ProfileUseCase
import javax.inject.Inject

class EditMailPresenter @Inject
constructor(private var profileUseCase: ProfileUseCase) : de.melrefen.ui.base.Presenter<EditMailContract.View>(), EditMailContract.Presenter {

    private var userData: UserData? = null

    private var pendingMail: String? = null

    // Both paths check isViewAlive before touching the view, because the response can arrive after
    // the screen is gone.
    private val updateUserDataCallback: BaseCallback = object : BaseCallback{
        override fun onSuccess(dataModule: Any?) {
            pendingMail?.let { userData?.email = it }
            if (isViewAlive().get()) {
                view?.run {
                    showProgress(false)
                    showDataUpdatedToast()
                    finishActivity()
                }
            }
        }

        override fun onFail(error: Any?) {
            pendingMail = null
            if (isViewAlive().get()) {
                val serviceError = error as ServiceError?
                view?.run {
                    showProgress(false)
                    // The flag is true only for a non-null ServiceError whose code is
                    // UNAUTHORIZED. A null error yields a null description and false.
                    showErrorDialog(serviceError?.description, serviceError != null && serviceError.code == ServiceError.INFO.UNAUTHORIZED)
                }
            }
        }
    }

    override val unModifiedMail: String?
        get() {
            // Returns an empty string both when userData is null and when its email is null.
            return userData?.let {
                it.email
            } ?: ""
        }

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        extras?.also { this.userData = it.getParcelable("user_data_email") }
        view?.apply {
            initUI()
            setEmail(userData?.email)
            enableUpdateBtn(false)
        }
    }

    override fun updateMailAddress(mail: String?) {
        if (mail != null && !mail.equals(userData?.email, ignoreCase = true)) {
            userData?.run {
                // The requested address is kept aside and only stored locally once the update
                // succeeds, so a failed request can be retried with the same address.
                pendingMail = mail
                val updateUserData = UpdateUserData(mail, firstName, lastName, gender, newsletterSubscription)
                profileUseCase.updateUserData(updateUserData, updateUserDataCallback)
                view?.showProgress(true)
            }
        }
    }

    // A request dropped by onPause is sent again when the screen resumes.
    override fun startCommunications() {
        super.startCommunications()
        // After a success pendingMail stays set but now equals userData.email, so this call sends
        // nothing.
        pendingMail?.let { updateMailAddress(it) }
    }

    override fun onPause() {
        super.onPause()
        profileUseCase.unSubscribeAll()
        view?.showProgress(false)
    }

}
