/*
 * Exposes a nullable scan mode as LiveData and the user's history items as an eagerly collected
 * StateFlow.
 */
package de.melrefen.inbound.ui.media.root

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fashion.UserStateStore
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class MediaViewModel(
    mediaHistoryRepository: UserStateStore,
    private val analyticsManager: AnalyticsTracker
) : ViewModel() {

    val mutableState = MutableLiveData<ScanRootMediaMode?>()
    /**
     * A read-only view of the same object as mutableState, which is itself also public.
     */
    val state: LiveData<ScanRootMediaMode?> = mutableState

    /**
     * mapLatest passes each list through unchanged. Eagerly starts collecting at construction and
     * keeps on until viewModelScope ends, with an empty list until the first emission.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val historyItems = mediaHistoryRepository.userDocuments.mapLatest { it }.stateIn(
        scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = emptyList()
    )
}
