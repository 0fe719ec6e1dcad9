/*
 * Holds the form state for changing a password: a current-password field, a new-password field and
 * a repeat field, each a FormData checked by its own validator, plus the screen state in
 * viewState. The repeat field's validator reads newPasswordField, so the match check uses whatever
 * the new field holds when validation runs. The two new-password fields reject whitespace, while
 * the current-password field keeps the FormData default.
 */
package de.melrefen.inbound.ui.profile.resetpassword

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.presentation.ErrorMessageProvider
import app.fashion.ErrorMessageHandler
import app.fashion.UserSessionManager
import resetpassword.ResetPasswordState
import app.ui3.FormData
import validation.checkCurrentPassword
import validation.checkNewPassword
import validation.checkRepeatPassword
import javax.inject.Inject

/**
 * ViewModel for Reset Password Screen.
 */
@HiltViewModel
class ResetPasswordViewModel @Inject constructor(
	val authRepository: UserSessionManager,
	val messageRepository: ErrorMessageHandler,
	errorMessageProvider: ErrorMessageProvider,
) : ViewModel() {
	val viewState = mutableStateOf(ResetPasswordState())

	/* First Edit Text State */
	val passwordField = FormData(
		errorMessageProvider = errorMessageProvider,
		validFunc = ::checkCurrentPassword,
	)

	/* Second Edit text State */
	val newPasswordField = FormData(
		errorMessageProvider = errorMessageProvider,
		validFunc = ::checkNewPassword,
		whitespacesAllowed = false,
	)
	val repeatPasswordField = FormData(
		errorMessageProvider = errorMessageProvider,
		validFunc = ::onRepeatPasswordError,
		whitespacesAllowed = false,
	)

	val fields = listOf(
		passwordField,
		newPasswordField,
		repeatPasswordField,
	)

	val state: ResetPasswordState
		get() = viewState.value

	/**
	 * Bound as a member reference so the repeat check can read newPasswordField, which a top-level
	 * validator could not reach.
	 */
	private fun onRepeatPasswordError(v: String): String? {
		return checkRepeatPassword(v, newPasswordField)
	}
}
