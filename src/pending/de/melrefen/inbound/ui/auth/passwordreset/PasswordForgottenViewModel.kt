/*
 * Holds a single email FormData validated by ErrorMessageMapper and a Compose state value holding
 * ResetPasswordUiState, which starts with ResultStatus(false). getState() returns the current
 * value, and nothing in this class writes it.
 */
package de.melrefen.inbound.ui.auth.passwordreset

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.fashion.ErrorMessageHandler
import app.fashion.UserSessionManager
import app.presentation.ErrorMessageProvider
import app.ui3.FormData
import app.ui3.ResultStatus
import passwordforgotten.ErrorMessageMapper
import passwordforgotten.ResetPasswordUiState

class PasswordForgottenViewModel(
    private val authRepository: UserSessionManager,
    val messageRepository: ErrorMessageHandler,
    errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    // The backing property of UI state
    private val _uiStateFlow = mutableStateOf(ResetPasswordUiState(ResultStatus(false)))

    val emailField = FormData(errorMessageProvider = errorMessageProvider, validFunc = ErrorMessageMapper())

    /**
     * Reading .value inside a composable registers a snapshot read, so later writes to the state
     * trigger recomposition.
     */
    fun getState(): ResetPasswordUiState {
        return _uiStateFlow.value
    }


}
