/*
 * Loads the user's newsletter subscription once, when the view model is created, and exposes it as
 * Compose state through getUiState. The init coroutine fetches the current newsletters from
 * authRepository and stores the email. It then turns the subscription value into one of three UI
 * states.
 */
package de.melrefen.inbound.ui.profile.newsletter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import models.NewsletterSubscription
import app.newsletter.NewsletterSubscriptionState
import app.newsletter.NewsletterUiState
import app.fashion.ErrorMessageHandler
import app.fashion.UserSessionManager

class NewsletterViewModel(private val authRepository: UserSessionManager, private val messageRepository: ErrorMessageHandler) :
    ViewModel() {
    /**
     * Until the init coroutine finishes, the screen shows an inactive subscription with an empty
     * email.
     */
    private val uiState = mutableStateOf(
        NewsletterUiState(NewsletterSubscriptionState.inactive, "", false, false, false)
    )

    fun getUiState() = uiState.value

    init {
        viewModelScope.launch {
            val result = authRepository.getCurrentNewsletters()
            // The email is written before the branch, so it is shown whichever state follows. Each
            // later copy builds on this updated value.
            uiState.value = getUiState().copy(email = result.email)
            when (result.newsletterSubscription) {
                // Only an active subscription carries the two interest flags. The other branches
                // leave them as they were, which is false from the initial state.
                NewsletterSubscription.substart -> {
                    uiState.value = getUiState().copy(
                        subscriptionState = NewsletterSubscriptionState.active,
                        mediaInterest = result.hasMediaNewsletterInterests,
                        fashionInterest = result.hasFashionNewsletterInterests
                    )
                }

                NewsletterSubscription.pending -> {
                    uiState.value = getUiState().copy(
                        subscriptionState = NewsletterSubscriptionState.pending,
                    )
                }

                else -> {
                    // Every other subscription value falls back to inactive.
                    uiState.value = getUiState().copy(
                        subscriptionState = NewsletterSubscriptionState.inactive,
                    )
                }
            }
        }
    }
}
