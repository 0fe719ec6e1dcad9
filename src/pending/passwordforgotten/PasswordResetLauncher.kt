/*
 * Starts a password reset from the forgotten-password view model. When the email field is valid,
 * it launches a coroutine in the view model scope that publishes a loading status. The coroutine
 * then asks the auth repository to send a verification email and publishes the final status.
 * Success shows a confirmation message, and failure passes the server error to the email field.
 */
package passwordforgotten

import app.checkout.shipping.toResultStatus
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.ui3.ResultStatus

import de.melrefen.inbound.R
import de.melrefen.inbound.ui.auth.passwordreset.PasswordForgottenViewModel

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal class PasswordResetLauncher(

    private val viewModel: PasswordForgottenViewModel

): (()->Unit) {
    override fun invoke() {

        viewModel.run {
            // An invalid field launches nothing and leaves the status unchanged.
            if (emailField.isValid()) {

                viewModelScope.launch {
                    // Loading is published before the suspending call, so the screen can show
                    // progress while the call runs.
                    _uiState.value = uiState.copy(
                            isResetPasswordStatus = ResultStatus(isLoading = true)
                    )

                    val emailAddress = emailField.value
                    // Only report that the request succeeded, not its payload.
                    val response = when (val fetched = authRepository.sendVerificationEmail(emailAddress)) {
                        is Success -> Success(true)
                        is Failure -> fetched
                        is IdleState -> IdleState.INSTANCE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Retry builds a new launcher on the same view model, so a retry checks the
                    // field again and repeats the whole request.
                    val result = response.toResultStatus(
                            retryAction = PasswordResetLauncher(this@PasswordResetLauncher.viewModel),
                            onSuccess = { messageRepository.showMessage(R.string.password_reset_code_sent_info) },
                            onError = { emailField.setServerError(it) }
                    )

                    _uiState.value = uiState.copy(
                            isResetPasswordStatus = result
                    )
                }
            }
        }
    }
}
