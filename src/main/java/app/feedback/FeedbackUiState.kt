/*
 * Feedback screen state that holds the page HTML as a ResultStatus result.
 */
package app.feedback

import app.ui3.ResultStatus

data class FeedbackUiState(
        val html: ResultStatus<String>
)
