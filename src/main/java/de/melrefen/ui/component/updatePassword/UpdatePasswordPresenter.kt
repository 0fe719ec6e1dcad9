package de.melrefen.ui.component.updatePassword

import android.os.Bundle
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.userdata.ResetPasswordRequest
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.profile.ProfileUseCase
import de.melrefen.utils.RegexUtils
import javax.inject.Inject

/**
 * Presenter is responsible to initiate
 * the view updates and data manipulation
 * Check: [UpdatePasswordContract.Presenter]  implementation
 */
class UpdatePasswordPresenter @Inject constructor(private val profileUseCase: ProfileUseCase) :
    Presenter<UpdatePasswordContract.View>(), UpdatePasswordContract.Presenter {

    private var userToken: String? = null

    /**
     * Reads the user token from the extras.
     *
     * @param extras the extras holding the user key
     */
    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        // Stays null when the screen is opened without the extra; the request is then sent with a
        // null token.
        userToken = extras?.getString("user_key")
    }

    override fun saveButtonClicked(newPassword: String, confirmNewPassword: String) {
            // Both the match check and the format rule must pass before any network call; an empty
            // password fails the format rule.
            if (newPassword == confirmNewPassword && isNewPasswordValid(newPassword)) {
            view?.showProgressBar()
            profileUseCase.resetPassword(
                ResetPasswordRequest(userToken, newPassword),
                resetPasswordCallback
            )
        } else {
            // One shared error path: a mismatch and a weak password both mark the field and show
            // the mismatch toast.
            view?.showInputError()
            view?.showPasswordNotMatched()
        }
    }

    /**
     * Validate new password input text field
     */
    private fun isNewPasswordValid(password: String): Boolean {
        // At least one digit, one lower and one upper case letter and one special character, 8 to 64 characters
        return password.isNotBlank() && RegexUtils.isMatchPatternCaseSensitive(
            password,
            "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[\\.\\+\\*\\(\\)\\[\\]\\-\\$\\|_@#\$%!\"\u00a7&/=\\?~':,;\u20ac\u00b0\\^<>{}`\u00b4]).{8,64}"
        )
    }

    /**
     * Results are dropped once the view is no longer alive, so a late response never touches a
     * destroyed screen.
     */
    private val resetPasswordCallback: BaseCallback = object : BaseCallback {

        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                view?.let {
                    it.hideProgressBar()
                    it.showSuccessMessage()
                }
            }
        }

        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.hideProgressBar()
                // A null error is allowed; then the dialog gets no description and is not flagged
                // unauthorized.
                val serviceError = error as ServiceError?
                view?.showErrorDialog(
                    serviceError?.description,
                    serviceError != null && ServiceError.INFO.UNAUTHORIZED == serviceError.code
                )
            }

        }
    }


}
