/*
 * Immutable scan screen state: feature flags, dialog visibility and a nullable auto-scan result;
 * history scanning defaults to enabled.
 */
package app.inbound.manual

import app.ui3.ResultStatus

data class ScanUiState(
    val canUseAutoScan: Boolean,
    val canShowPrice: Boolean,
    val autoScanStep: ResultStatus<ScanResult>?,
    val isIsbnDialogVisible: Boolean,
    val scanningHistoryEnabled: Boolean = true,
)
