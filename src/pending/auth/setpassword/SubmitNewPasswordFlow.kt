/*
 * Marks the state as loading, then sends the new password with uidb64 and token and copies each
 * repository result into the state.
 */
package auth.setpassword

import de.melrefen.inbound.ui.auth.setpassword.SetNewPasswordViewModel
import kotlinx.coroutines.flow.collectLatest
import app.ui3.ResultStatus

internal suspend fun SetNewPasswordViewModel.submitNewPasswordFlow() {
    // Loading is published before the request starts so the screen can show it while waiting.
    state.value = uiState.copy(ResultStatus(isLoading = true))

    val newPassword = newPasswordField.getFieldValue()
    // Each emitted result replaces the status in the state.
    userRepository.updatePassword(uidb64, token, newPassword).collectLatest { result ->
        state.value = uiState.copy(result)
    }
}
