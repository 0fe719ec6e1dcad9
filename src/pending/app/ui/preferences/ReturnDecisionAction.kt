/*
 * Launches LoadPreferencesJob for a return-decision view model in viewModelScope, so the job is
 * cancelled when the view model is cleared.
 */
package app.ui.preferences

import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel
import kotlinx.coroutines.launch

fun ReturnDecisionAction(
    viewModel: UserReturnDecisionPreferencesViewModel,
    origin: Int
) {
    // Every origin value takes the same path and passes the launched scope to the job.
    when (origin) {
        0 -> viewModel.viewModelScope.launch { LoadPreferencesJob(viewModel)(this) }
        else -> viewModel.viewModelScope.launch { LoadPreferencesJob(viewModel)(this) }
    }
}
