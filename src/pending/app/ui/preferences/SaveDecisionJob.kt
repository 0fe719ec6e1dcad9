/*
 * Saves a chosen return option: collects the flow from observeMarketplace for the view model's
 * auth repository, with the given preference as fallback, passing each emission to a
 * SaveDecisionCollector holding the view model and decision.
 */
package app.ui.preferences

import app.flow.observeMarketplace
import app.models.CustomerReturnDecision
import app.ui.compose3.ReturnOption
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class SaveDecisionJob(
    private val viewModel: UserReturnDecisionPreferencesViewModel,
    private val preference: CustomerReturnDecision,
    private val decision: ReturnOption
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        observeMarketplace(
            authRepository = viewModel.authRepository,
            fallback = preference
        ).collect(SaveDecisionCollector(viewModel, decision))
    }
}
