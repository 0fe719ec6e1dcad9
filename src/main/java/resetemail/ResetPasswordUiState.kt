/*
 * Holds the result status of a reset-email request for the screen's UI.
 */
package resetemail

import app.ui3.ResultStatus

data class ResetPasswordUiState(
        val isResetEmailStatus: ResultStatus<*>
)
