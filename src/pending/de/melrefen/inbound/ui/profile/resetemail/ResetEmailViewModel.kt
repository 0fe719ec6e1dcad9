/*
 * Holds the reset email screen's Compose state, typed as ResetPasswordUiState under the alias
 * ResetEmailUiState. It also holds a FormData error handler built from the injected
 * ErrorMessageProvider and a ResetEmailErrorMapper. getUiState returns the current state value.
 */
package de.melrefen.inbound.ui.profile.resetemail

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.presentation.ErrorMessageProvider
import app.fashion.ErrorMessageHandler
import app.fashion.UserSessionManager
import resetemail.ResetPasswordUiState as ResetEmailUiState
import resetemail.ResetEmailErrorMapper
import app.ui3.FormData
import app.ui3.ResultStatus

class ResetEmailViewModel(
    private val authRepository: UserSessionManager,
    private val messageRepository: ErrorMessageHandler,
    errorMessageProvider: ErrorMessageProvider
) : ViewModel() {
    val uiState = mutableStateOf(
        ResetEmailUiState(
            isResetEmailStatus = ResultStatus(false),
        )
    )

    val errorHandler = FormData(errorMessageProvider = errorMessageProvider, validFunc = ResetEmailErrorMapper())

    fun getUiState() = uiState.value
}
