/*
 * Holds the token taken from the launch extras and, on OK, asks ProfileUseCase to confirm the
 * email with it. The shared callback turns the result into progress, success or error output on
 * the view. That output is shown only while the view is still alive.
 */
package de.melrefen.ui.component.confirmEmail

import android.os.Bundle
import de.melrefen.data.remote.ServiceError
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.profile.ProfileUseCase
import javax.inject.Inject

class ConfirmEmailPresenter @Inject internal constructor(private val profileUseCase: ProfileUseCase) : Presenter<ConfirmEmailContract.View>(), ConfirmEmailContract.Presenter {
    private var userToken: String? = null

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // A missing bundle or key leaves userToken null, which okButtonClicked treats the same as
        // an empty token.
        userToken = extras?.getString("user_key_email")
    }
    override fun okButtonClicked() {
        view?.showProgressBar()
        // Both null and "" take this branch, so the use case is called only with a non-empty
        // token. That makes the !! below safe from a null.
        if (userToken.isNullOrEmpty()) {
            view?.showErrorTokenMessage()
        } else {
            profileUseCase.confirmEmail(userToken!!, confirmEmailCallback)
        }
    }

    private val confirmEmailCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            // Async results can arrive after the screen is gone, so the view is touched only while
            // the presenter reports it alive.
            if (isViewAlive().get()) {
                view?.hideProgressBar()
                view?.showSuccessMessage()
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.hideProgressBar()
                // A null error gives a null description and a false unauthorized flag. A non-null
                // error that is not a ServiceError throws a ClassCastException here.
                val serviceError = error as ServiceError?
                view?.showErrorDialog(serviceError?.description, serviceError?.code == ServiceError.INFO.UNAUTHORIZED)
            }
        }
    }
}
