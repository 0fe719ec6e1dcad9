/*
 * Holds the result status of the loaded payment decision and of saving a decision.
 */
package app.ui.preferences

import app.models.CustomerPaymentDecision
import app.ui3.ResultStatus

data class UserPaymentDecisionPreferencesUiState(
    val mediaPaymentReturnDecisionPreference: ResultStatus<CustomerPaymentDecision>,
    val decisionSaved: ResultStatus<Unit>
)
