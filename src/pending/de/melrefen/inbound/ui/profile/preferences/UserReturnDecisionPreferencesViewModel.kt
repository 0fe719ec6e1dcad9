/*
 * Turns a chosen CartData into a customer return decision and saves it through a SaveDecisionJob
 * launched in viewModelScope. The job also gets this view model, so it can update uiState's
 * decisionSaved result.
 */
package de.melrefen.inbound.ui.profile.preferences

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cart.CartData
import kotlinx.coroutines.launch
import app.models.CustomerReturnDecision
import app.ui.preferences.SaveDecisionJob
import app.ui.preferences.UserReturnDecisionPreferencesUiState
import app.fashion.UserSessionManager
import app.ui3.ResultStatus

class UserReturnDecisionPreferencesViewModel(val authRepository: UserSessionManager) : ViewModel() {

    val uiState = mutableStateOf(
        UserReturnDecisionPreferencesUiState(
            decisionSaved = ResultStatus<Unit>(),
        )
    )

    fun updatePreference(cartData: CartData) {
        // Each known cart type maps to one decision, for example DONATION to userDonation and
        // NOPREFERENCE to noPreference.
        val returnDecision = when (cartData.type) {
            CartData.CartDataType.RETURN -> {
                CustomerReturnDecision.userReturn
            }

            CartData.CartDataType.TRASH -> {
                CustomerReturnDecision.userTrash
            }

            CartData.CartDataType.DONATION -> {
                CustomerReturnDecision.userDonation
            }

            CartData.CartDataType.NOPREFERENCE -> {
                CustomerReturnDecision.noPreference
            }

            else -> {
                // Any other type produces null, yet the save job below is still launched, with
                // null and the original cartData.
                null
            }
        }
        // Every call launches a new job without cancelling earlier ones, so quick repeated choices
        // can overlap.
        viewModelScope.launch { SaveDecisionJob(this@UserReturnDecisionPreferencesViewModel, returnDecision, cartData).runQuery() }
    }
}
