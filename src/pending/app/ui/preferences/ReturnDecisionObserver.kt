package app.ui.preferences

import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel

suspend fun ReturnDecisionObserver(
    viewModel: UserReturnDecisionPreferencesViewModel,
    onSaved: () -> Unit
) {
    // Single snapshot read; a save completing later will not trigger onSaved.
    val isSaved = viewModel.uiState.value.decisionSaved.hasData
    if (isSaved) {
        onSaved()
    }
}
