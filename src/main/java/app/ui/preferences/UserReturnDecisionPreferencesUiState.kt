/*
 * Holds the outcome of saving a return decision as a ResultStatus with any payload type.
 */
package app.ui.preferences

import app.ui3.ResultStatus

data class UserReturnDecisionPreferencesUiState(
    val decisionSaved: ResultStatus<*>,
)
