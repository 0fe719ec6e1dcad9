/*
 * Collects the observed account status and passes each value to collectAccountStatus, cancelling
 * any unfinished call when a newer status arrives.
 */
package app.ui.preferences

import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import kotlinx.coroutines.flow.collectLatest

suspend fun UserPaymentDecisionLoader(viewModel: UserPaymentDecisionPreferencesViewModel) {
    viewModel.authRepository.observeAccountStatus().collectLatest { accountStatus ->
        collectAccountStatus(viewModel, accountStatus)
    }
}
