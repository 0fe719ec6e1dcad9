/*
 * Holds the payment decision preference screen's Compose state. On creation it launches
 * UserPaymentDecisionLoader with this view model in viewModelScope, which gives the loader access
 * to uiState and the public authRepository.
 */
package de.melrefen.inbound.ui.profile.preferences

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.ui.preferences.UserPaymentDecisionLoader
import app.ui.preferences.UserPaymentDecisionPreferencesUiState
import app.fashion.UserSessionManager
import app.ui3.ResultStatus

class UserPaymentDecisionPreferencesViewModel(val authRepository: UserSessionManager) :
    ViewModel() {

    /**
     * Both results start empty; the loader launched in init fills the decision, and saving later
     * fills decisionSaved.
     */
    val uiState = mutableStateOf(
        UserPaymentDecisionPreferencesUiState(
            mediaPaymentReturnDecisionPreference = ResultStatus(),
            decisionSaved = ResultStatus()
        )
    )

    init {
        // Runs once at construction, and nothing here starts it again. Clearing the view model
        // cancels it.
        viewModelScope.launch { UserPaymentDecisionLoader(this@UserPaymentDecisionPreferencesViewModel) }
    }

}
