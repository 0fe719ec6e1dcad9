/*
 * Sends a password reset request for the address the view supplies and turns the result into view
 * updates. Both callback paths act only while the view is alive, and pausing unsubscribes
 * everything in the login use case.
 */
package de.melrefen.ui.component.forgetPassword

import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.login.MailRequestBody
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.login.LoginUseCase
import javax.inject.Inject

class ForgetPasswordDialogPresenter @Inject constructor(
        private val loginUseCase: LoginUseCase
) : Presenter<ForgetPasswordInteractor.View>(), ForgetPasswordInteractor.Presenter {
    private val forgetPasswordCallBack = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                view?.dismissDialog()
                view?.showDataUpdatedToast()
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.showProgressDialog(false)
                // The error is cast to ServiceError, so a null error gives a null description. The
                // error is shown before the dismiss, so the listener receives it before
                // onCloseButtonClick.
                view?.showErrorDialog((error as ServiceError?)?.description)
                view?.dismissDialog()
            }
        }
    }

    override fun forgetPassword() {
        view?.showProgressDialog(true)
        // Falls back to an empty address when there is no view.
        val mail = view?.getMail() ?: ""
        loginUseCase.forgetPassword(MailRequestBody(mail), forgetPasswordCallBack)
    }

    override fun onPause() {
        super.onPause()
        loginUseCase.unSubscribeAll()
    }
}
