package app.newsletter

import app.auth.password.handleResult
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel

/** Runs the consent request; success is applied, failures go to the error-message callback (kind 2). */
internal class NewsletterConsentCoroutine(
    private val viewModel: NewsletterViewModel,
    private val optIn: Boolean
) {
    suspend operator fun invoke() {
        // optIn only decides whether the enroll message is shown on success.
        viewModel.authRepository.consent().handleResult(
            onSuccess = NewsletterActionLambda(0, optIn, viewModel),
            onError = NewsletterCallbacks(viewModel, kind = 2)
        )
    }
}
