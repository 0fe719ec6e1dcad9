/*
 * Keeps the scan screen's state in Compose state that getUiState reads and setUiState replaces
 * whole. On construction it launches two coroutines. One builds a ScanStatusCollector for the
 * ViewModel and invokes it with the coroutine's scope, and the other calls ScanEventCollector with
 * the ViewModel.
 */
package de.melrefen.inbound.ui.media.scan

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.AuthHolder
import app.fashion.CatalogRepository
import app.fashion.ErrorMessageHandler
import app.fashion.FashionSearchRepository
import app.fashion.PreferenceFlags
import app.fashion.SettingsPreferences
import app.inbound.manual.ScanStatusCollector
import app.inbound.manual.ScanUiState
import app.marketplace.MarketplaceSettings
import app.session.MultiHandler
import kotlinx.coroutines.launch

/**
 * Prices show by default; auto scan, the ISBN dialog and the auto-scan step start off or empty.
 */
class ScanViewModel(
    private val analyticsManager: AnalyticsTracker,
    private val settingsRepository: PreferenceFlags,
    private val mediaCartRepository: FashionSearchRepository,
    private val messageRepository: ErrorMessageHandler,
    private val catalogRepository: CatalogRepository,
    private val sharedPrefs: SettingsPreferences,
    private val barcodeScanner: MultiHandler,
    private val photoProcessor: AuthHolder,
    private val marketplace: MarketplaceSettings
) : ViewModel() {

    private val uiState = mutableStateOf(
        ScanUiState(
            canUseAutoScan = false,
            canShowPrice = true,
            autoScanStep = null,
            isIsbnDialogVisible = false,
        )
    )
    fun getUiState() = uiState.value

    /**
     * Replaces every field at once, so callers keep the other fields by copying from getUiState
     * first. Assigning a value equal to the current one does not notify Compose, since
     * mutableStateOf compares by equality by default.
     */
    fun setUiState(uiState: ScanUiState) {
        this.uiState.value = uiState
    }

    private fun setTorchEnabled(isEnabled: Boolean) {
        setUiState(
            getUiState().copy(isIsbnDialogVisible = isEnabled)
        )
    }

    init {
        viewModelScope.launch {
            // The second call passes the launched coroutine's own scope, so anything the collector
            // starts in it ends with viewModelScope.
            ScanStatusCollector(this@ScanViewModel)(this)
        }
        viewModelScope.launch {
            ScanEventCollector(this@ScanViewModel)
        }
    }
}
