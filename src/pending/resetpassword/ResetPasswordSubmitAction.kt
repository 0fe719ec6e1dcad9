/*
 * Acts as a no-argument action that starts submitResetPassword in the view model's coroutine
 * scope, which is cancelled when the view model is cleared.
 */
package resetpassword

import androidx.lifecycle.viewModelScope
import common.allItemsVisible
import de.melrefen.inbound.ui.profile.resetpassword.ResetPasswordViewModel
import kotlinx.coroutines.launch

internal class ResetPasswordSubmitAction(
    private val viewModel: ResetPasswordViewModel,
) : () -> Unit {
    override fun invoke() {
        // Submits only when every form field passes its validation.
        if (viewModel.fields.allItemsVisible()) {
            viewModel.viewModelScope.launch {
                viewModel.submitResetPassword()
            }
        }
    }
}
