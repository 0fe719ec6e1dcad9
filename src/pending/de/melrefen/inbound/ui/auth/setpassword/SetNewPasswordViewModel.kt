/*
 * Holds the new-password form. It requires the token and uidb64 navigation arguments, keeps a
 * NewPasswordState in Compose state and exposes two FormData fields. The confirmation field
 * validates through SetPasswordCallbacks bound to this view model, and fieldList groups both
 * fields in the order new password, then confirmation.
 */
package de.melrefen.inbound.ui.auth.setpassword

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fashion.ErrorMessageHandler
import app.fashion.UserSessionManager
import app.presentation.ErrorMessageProvider
import app.setpassword.NewPasswordState
import app.ui3.FormData
import auth.setpassword.ErrorMessageMapper
import auth.setpassword.SetPasswordCallbacks

class SetNewPasswordViewModel(
    savedStateHandle: SavedStateHandle,
    private val authRepository: UserSessionManager,
    private val messageRepository :ErrorMessageHandler,
    errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    // ------------------ NAV PARAMETERS ------------------
    private val token: String = savedStateHandle["token"] ?: throw IllegalStateException("Required value was null.")
    /**
     * Both arguments are required; a missing one throws IllegalStateException during construction,
     * so the view model never exists without them.
     */
    private val uidb64: String = savedStateHandle["uidb64"] ?: throw IllegalStateException("Required value was null.")

    // ------------------ BACKING STATE ------------------
    private val state = mutableStateOf(NewPasswordState())

    // Expose state to UI layer
    fun getState() = state.value

    // ------------------ FIELDS ------------------
    val newPasswordField = FormData(errorMessageProvider = errorMessageProvider, validFunc = ErrorMessageMapper)

    /**
     * SetPasswordCallbacks receives this view model and 0; it is created after newPasswordField,
     * because initialisers run top to bottom.
     */
    val confirmPasswordField = FormData(errorMessageProvider = errorMessageProvider, validFunc = SetPasswordCallbacks(this, 0))

    // List of fields to be validated together
    val fieldList = listOf(
        newPasswordField,
        confirmPasswordField
    )


}
