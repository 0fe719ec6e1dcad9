package app.newsletter

import app.ui.compose.ProfileCollector
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel

/** Collects the customer status flow into a [ProfileCollector]. */
internal class NewsletterLoadCoroutine(private val viewModel: NewsletterViewModel) {
    suspend operator fun invoke() {
        // The true argument is passed through to fetchUserStatus; results go to collector kind 1.
        viewModel.authRepository.fetchUserStatus(true).collect(ProfileCollector(1, viewModel))
    }
}
