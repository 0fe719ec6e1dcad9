/*
 * Reacts to the outcome of a reset-password submission and checks the repeated password, all
 * through the given view model. Success shows a confirmation message. A failure body is parsed as
 * JSON form errors, which are set on the old and new password fields.
 */
package resetpassword

import common.validationResult
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.resetpassword.ResetPasswordViewModel
import app.dto.UpdatePasswordFormError
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class ResetPasswordHandler(
    private val viewModel: ResetPasswordViewModel,
) {
    fun handleSuccess(@Suppress("UNUSED_PARAMETER") any: Boolean) {
        viewModel.messageRepository.showMessage(R.string.change_successful)
    }

    fun handleFailure(jsonString: String) {
        // JSON that cannot be parsed is logged and yields null, so neither field error is changed.
        val error = try {
            Json.decodeFromString<UpdatePasswordFormError>(jsonString)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        error?.apply {
            viewModel.passwordField.setError(oldPassword)
            viewModel.newPasswordField.setError(newPassword)
        }
    }

    // Valid only when the given text equals the entered new password.
    fun validatePasswordRepeat(value: String) =
        validationResult(R.string.password_validation_error, viewModel.newPasswordField.value == value)
}
