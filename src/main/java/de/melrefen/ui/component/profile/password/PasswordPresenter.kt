/*
 * Drives the password change: it disables saving at start, builds an UpdatePassword from both
 * fields the view exposes, and hands it to ProfileUseCase with a callback. The callback does
 * nothing once the view is no longer alive. On success it stores the new login data and closes the
 * screen; on failure it shows an error dialog, flagged when the service reports UNAUTHORIZED.
 * onPause unsubscribes pending use-case work and hides the progress overlay.
 */
package de.melrefen.ui.component.profile.password

import android.os.Bundle
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.profile.ProfileUseCase
import javax.inject.Inject

class PasswordPresenter @Inject constructor(private val profileUseCase: ProfileUseCase) : Presenter<PasswordInteractor.View>(), PasswordInteractor.Presenter {

    private var oldPassword:String ?= null

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        view?.initUI()
        view?.enableSaveBtn(false)
        // Nothing else here changes this value, so the check in updatePassword compares against
        // this empty string, not the typed old password; the activity checks that equality itself.
        oldPassword = ""
    }

    //Update Password
    override fun updatePassword(newPassword:String?) {
        if (view != null) {
            if (newPassword!=null && !newPassword.isBlank() && newPassword!=oldPassword) {
                val updatePassword = UpdatePassword()
                updatePassword!!.newPassword = view!!.newPassword
                updatePassword!!.oldPassword = view!!.oldPassword
                view!!.showProgress(true)
                profileUseCase!!.updatePassword(updatePassword!!, updatePasswordDataCallback)
            }else{
                view!!.showSamePassWordToastMessage()
            }
        }
    }

    private val updatePasswordDataCallback = object  : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                view?.apply {
                    newPassword?.let { profileUseCase.updateLoginData(it) }
                    showProgress(false)
                    showToastMessage()
                    finishActivity()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.apply {
                    showProgress(false)
                    showErrorDialog((error as ServiceError?)?.description,
                            error?.code == ServiceError.INFO.UNAUTHORIZED)
                }
            }
        }

    }

    override fun onPause() {
        super.onPause()
        profileUseCase.unSubscribeAll()
        view?.showProgress(false)
    }

}
