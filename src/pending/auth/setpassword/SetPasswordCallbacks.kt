/*
 * Builds the set-password callbacks around one view model: the confirmation check compares against
 * the new-password field, success shows a fixed message resource, and failure passes the error
 * code to the message handler.
 */
package auth.setpassword

import de.melrefen.inbound.R
import de.melrefen.inbound.ui.auth.setpassword.SetNewPasswordViewModel
import util.createItemOrNull

/**
 * The new-password field is read inside the lambda on each call, so the check sees edits made
 * after the callbacks were built.
 */
fun SetPasswordCallbacks(viewModel: SetNewPasswordViewModel) =
    buildSetPasswordCallBacks(
        validateConfirmPassword = { password: String ->
            createItemOrNull(
                R.string.error_minimum_criteria_password,
                viewModel.newPasswordField.getFieldValue() == password
            )
        },
        updatePasswordSuccess = { _: Boolean -> viewModel.messageHandler.showMessage(2131887094) },
        updatePasswordError = { errorCode: String -> viewModel.messageHandler.showError(errorCode) }
    )
