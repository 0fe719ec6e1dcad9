/*
 * Screen state pairing the row list's load status with a flag for any scan history.
 */
package scan.history

import app.ui3.ResultStatus

data class ScannedHistoryUiState(
    val items: ResultStatus<List<ItemState>>,
    val hasHistoryItems: Boolean,
)
