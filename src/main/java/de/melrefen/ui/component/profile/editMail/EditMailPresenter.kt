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

    private val updateUserDataCallback: BaseCallback = object : BaseCallback{
        override fun onSuccess(dataModule: Any?) {
            // Callbacks can arrive after the screen is gone; without this check the view would be
            // touched after teardown.
            if (isViewAlive().get()) {
                view?.run {
                    showProgress(false)
                    showDataUpdatedToast()
                    finishActivity()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                val serviceError = error as ServiceError?
                view?.run {
                    showProgress(false)
                    // A null error shows a dialog with no description and is never treated as
                    // unauthorized.
                    showErrorDialog(serviceError?.description, serviceError != null && serviceError.code == ServiceError.INFO.UNAUTHORIZED)
                }
            }
        }
    }

    override val unModifiedMail: String?
        get() {
            return userData?.let {
                it.email
            } ?: ""
        }

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // Without extras userData stays null, and later updates do nothing because of the
        // null-safe run below.
        extras?.also { this.userData = it.getParcelable("user_data_email") }
        view?.apply {
            initUI()
            setEmail(userData?.email)
            // The button starts disabled since the shown address equals the stored one.
            enableUpdateBtn(false)
        }
    }

    override fun updateMailAddress(mail: String?) {
        // Comparison ignores case, so changing only the letter case sends no request.
        if (mail != null && !mail.equals(userData?.email, ignoreCase = true)) {
            userData?.run {
                // The local copy is changed before the request, so after a failure it already
                // holds the new address and a retry of that same address is ignored.
                email = mail
                val updateUserData = UpdateUserData(mail, firstName, lastName, gender, newsletterSubscription)
                profileUseCase.updateUserData(updateUserData, updateUserDataCallback)
                view?.showProgress(true)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pending requests are dropped on pause, so a result for a backgrounded screen never
        // arrives.
        profileUseCase.unSubscribeAll()
    }

}
