/*
 * Collects the flow from observeMarketplace for the view model's auth repository, with
 * CustomerReturnDecision.noPreference as the fallback, and hands each emission to a
 * LoadPreferencesCollector bound to that view model; invoke suspends until collection ends.
 */
package app.ui.preferences

import app.flow.observeMarketplace
import app.models.CustomerReturnDecision
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel
import kotlinx.coroutines.CoroutineScope

class LoadPreferencesJob(
    private val viewModel: UserReturnDecisionPreferencesViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        observeMarketplace(
            authRepository = viewModel.authRepository,
            fallback = CustomerReturnDecision.noPreference
        ).collect(LoadPreferencesCollector(viewModel))
    }
}
