package app.ui.preferences

import androidx.compose.runtime.snapshotFlow
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel
import kotlinx.coroutines.flow.first

suspend fun ReturnDecisionObserver(
    viewModel: UserReturnDecisionPreferencesViewModel,
    onSaved: () -> Unit
) {
    // Observes the state until the decision has been saved, then fires onSaved once.
    snapshotFlow { viewModel.uiState.value }.first { it.decisionSaved.hasData }
    onSaved()
}
