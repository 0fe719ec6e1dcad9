/*
 * Runs one password change. It marks the UI state as loading, then sends the current and new
 * passwords to the auth repository. The response is mapped to a ResultStatus that carries a submit
 * action and the handler's success and failure callbacks.
 */
package resetpassword

import common.toResultStatus
import de.melrefen.inbound.ui.profile.resetpassword.ResetPasswordViewModel
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.ui3.ResultStatus

internal suspend fun ResetPasswordViewModel.submitResetPassword() {
    val currentState = viewModelState
    mutableUiState.value = currentState.copy(isResetPasswordStatus = ResultStatus(isLoading = true))

    val password = passwordField.value
    val newPassword = newPasswordField.value

    // Any success payload is replaced by true, while failure and idle results pass through
    // unchanged.
    val result = when (val response = authRepository.updatePassword(password, newPassword)) {
        is Success<*> -> Success(true)
        is Failure -> response
        is IdleState -> IdleState.INSTANCE
        else -> throw NoWhenBranchMatchedException()
    }
    val status = result.toResultStatus(
        ResetPasswordSubmitAction(this),
        ResetPasswordHandler(this)::handleSuccess,
        ResetPasswordHandler(this)::handleFailure,
    )
    mutableUiState.value = viewModelState.copy(isResetPasswordStatus = status)
}
