/*
 * Produces a submit handler that launches the password update flow in the view model's scope.
 */
package auth.setpassword

import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.auth.setpassword.SetNewPasswordViewModel
import kotlinx.coroutines.launch
import util.allItemsVisible

private fun SubmitNewPasswordAction(viewModel: SetNewPasswordViewModel): () -> Unit {
    return {
        // If allItemsVisible is false for the field list, the tap is ignored.
        if (viewModel.fieldList.allItemsVisible) {
            viewModel.viewModelScope.launch { viewModel.submitNewPasswordFlow() }
        }
    }
}
