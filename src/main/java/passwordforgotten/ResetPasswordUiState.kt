/*
 * Holds the result status of a password reset request for the screen's UI.
 */
package passwordforgotten

import app.ui3.ResultStatus

data class ResetPasswordUiState(
        val isResetPasswordStatus: ResultStatus<*>
)
