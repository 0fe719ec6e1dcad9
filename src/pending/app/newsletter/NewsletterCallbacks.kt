/*
 * Sends a request's result to the view model according to kind: kind 0 applies the customer and
 * shows the enrolled message, kind 3 only applies it, and every other kind shows the value as an
 * error string.
 */
package app.newsletter

import app.models.Customer
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel

internal class NewsletterCallbacks(
    private val viewModel: NewsletterViewModel,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { // subscription change succeeded: apply result, show message, mark the interests as changed
                viewModel.applyResult(value as Customer)
                viewModel.messageRepository.showMessage(R.string.snackbar_newsletter_enrolled_message)
                // Replaces the state with a copy in which only interestsChanged becomes true.
                viewModel.uiState.value = viewModel.getUiState().copy(interestsChanged = true)
            }
            1 -> viewModel.messageRepository.showError(value as String) // subscription change failure
            2 -> viewModel.messageRepository.showError(value as String)
            3 -> viewModel.applyResult(value as Customer)
            else -> viewModel.messageRepository.showError(value as String)
        }
    }
}
