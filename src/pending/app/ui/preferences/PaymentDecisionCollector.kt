package app.ui.preferences

import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel

suspend fun PaymentDecisionCollector(
    viewModel: UserPaymentDecisionPreferencesViewModel,
    onSaved: () -> Unit
) {
    // Reads the current state once instead of collecting it, so onSaved fires only if the decision
    // was already saved when this runs.
    val isSaved = viewModel.uiState.value.decisionSaved.hasData
    if (isSaved) {
        onSaved()
    }
}
