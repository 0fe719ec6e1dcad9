/*
 * Holds the scan history screen's state in a Compose MutableState and starts one observing
 * routine, handed the ViewModel, when constructed.
 */
package de.melrefen.inbound.ui.media.history

import analytics.AnalyticsTracker
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fashion.ErrorMessageHandler
import app.fashion.FashionSearchRepository
import app.fashion.UserStateStore
import app.presentation.StringResolver
import kotlinx.coroutines.launch
import scan.history.ScannedHistoryUiState
import app.ui3.ResultStatus

/**
 * Collects scan history and computes an offer for it; state starts with an empty result status and
 * no history items.
 */
class ScannedHistoryViewModel(
    private val mediaHistoryRepository: UserStateStore,
    private val mediaCartRepository: FashionSearchRepository,
    private val messageRepository: ErrorMessageHandler,
    private val analyticsManager: AnalyticsTracker,
    private val resourcesProvider: StringResolver
) : ViewModel() {

    /**
     * Public and mutable, so code holding the ViewModel can replace the state, and Compose readers
     * recompose on each new value.
     */
    val uiState: MutableState<ScannedHistoryUiState> =
        mutableStateOf(
            ScannedHistoryUiState(
                items = ResultStatus(),
                hasHistoryItems = false,
            )
        )

    init {
        // Launched in viewModelScope, so this coroutine is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch {
            ObserveHistoryJob(this@ScannedHistoryViewModel)
        }
    }
}
