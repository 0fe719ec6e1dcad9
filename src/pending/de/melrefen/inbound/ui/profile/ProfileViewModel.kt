/*
 * Holds the profile screen's state and starts its background work when it is created. The state
 * sits in a Compose mutable state that starts with an empty email, all flags false and
 * userDataStatus loading. At creation, loadProfile launches two coroutines and init then launches
 * a third. Each one builds a helper from this view model and calls it with its own coroutine
 * scope, so all three stop when viewModelScope is cancelled.
 */
package de.melrefen.inbound.ui.profile

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose.ProfileFlowObserver
import app.ui.compose.ProfileRefreshJob
import app.ui.compose.ProfileUiState
import app.ui.compose.profileFlowCollector
import app.fashion.ErrorMessageHandler
import app.fashion.MarketplaceRepository
import app.fashion.UserSessionManager
import app.marketplace.MarketplaceSettings
import app.ui3.ResultStatus
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val authRepository: UserSessionManager,
    private val analyticsManager: AnalyticsTracker,
    private val messageRepository: ErrorMessageHandler,
    private val marketplaceRepository: MarketplaceRepository,
    marketplace: MarketplaceSettings
) : ViewModel() {

    /**
     * userDataStatus starts in loading state, so the screen shows progress until the profile
     * arrives. Optional details start null.
     */
    private val uiState = mutableStateOf(
        ProfileUiState(
            email = "",
            hasNewsletter = false,
            isNewsletterActive = false,
            isNewsletterPending = false,
            profilePaymentMethod = null,
            userDataStatus = ResultStatus<Any>(isLoading = true),
            hasPaymentDecisionOption = false,
            hasReturnDecisionOption = false,
            customerPaymentDecision = null,
            customerReturnDecision = null
        )
    )

    /**
     * loadProfile launches its own two coroutines, so three collectors run in total, all in
     * viewModelScope.
     */
    init {
        loadProfile()
        viewModelScope.launch { profileFlowCollector(this@ProfileViewModel)(this) }
    }

    /**
     * Only init calls this here, so both coroutines start once per view model. They run at the
     * same time, so neither waits for the other.
     */
    private fun loadProfile() {
        viewModelScope.launch {
            ProfileRefreshJob(this@ProfileViewModel)(this)
        }
        viewModelScope.launch {
            ProfileFlowObserver(this@ProfileViewModel)(this)
        }
    }
}
