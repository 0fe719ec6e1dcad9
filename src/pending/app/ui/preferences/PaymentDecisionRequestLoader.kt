/*
 * Follows the marketplace observed for a decision type and passes each value to
 * collectMarketplace.
 */
package app.ui.preferences

import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import kotlinx.coroutines.flow.collectLatest
import app.models.CustomerPaymentDecision

suspend fun PaymentDecisionRequestLoader(
    viewModel: UserPaymentDecisionPreferencesViewModel,
    decisionType: CustomerPaymentDecision
) {
    // collectLatest cancels an unfinished collectMarketplace call when a newer marketplace
    // arrives.
    viewModel.authRepository.observeMarketplace(decisionType).collectLatest { marketplace ->
        collectMarketplace(viewModel, decisionType, marketplace)
    }
}
