/*
 * Starts a registration submission in viewModelScope, but only when fieldList.allItemsVisible() is
 * true; submitRegistration passes an instance to toResultStatus, so invoking it submits again.
 */
package registration

import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import kotlinx.coroutines.launch
import util.allItemsVisible

class RegistrationRefreshLambda(
    private val viewModel: RegistrationViewModel,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.fieldList.allItemsVisible()) {
            viewModel.viewModelScope.launch {
                viewModel.submitRegistration()
            }
        }
    }
}
