/*
 * Suspends on the subscription change request, then hands its outcome to NewsletterCallbacks: on
 * success the customer is applied and announced, and on failure the error is shown.
 */
package app.newsletter

import app.auth.password.handleResult
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel

/** Sends the two subscription flags; funnels failures into the error-message callback (kind 1). */
internal class NewsletterSubscriptionCoroutine(
    private val viewModel: NewsletterViewModel,
    private val newsletterEnabled: Boolean,
    private val marketingEnabled: Boolean
) {
    suspend operator fun invoke() {
        // Success also sets interestsChanged in the UI state through kind 0.
        viewModel.authRepository.changeSubscription(newsletterEnabled, marketingEnabled).handleResult(
            onSuccess = NewsletterCallbacks(viewModel, kind = 0),
            onError = NewsletterCallbacks(viewModel, kind = 1)
        )
    }
}
