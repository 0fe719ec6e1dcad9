/*
 * Holds reset-password screen state; the submit status defaults to ResultStatus(false).
 */
package resetpassword

import app.ui3.ResultStatus

internal data class ResetPasswordUiState(
    val isResetPasswordStatus: ResultStatus<*> = ResultStatus(false),
)
