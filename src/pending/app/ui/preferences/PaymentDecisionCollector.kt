package app.ui.preferences

import androidx.compose.runtime.snapshotFlow
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import kotlinx.coroutines.flow.first

suspend fun PaymentDecisionCollector(
    viewModel: UserPaymentDecisionPreferencesViewModel,
    onSaved: () -> Unit
) {
    // Observes the state until the decision has been saved, then fires onSaved once.
    snapshotFlow { viewModel.uiState.value }.first { it.decisionSaved.hasData }
    onSaved()
}
