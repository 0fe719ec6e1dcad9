/*
 * Turns one scan-history payload into a flat list of rows and publishes it as the view model's
 * loaded UI state in a single assignment.
 */
package scan.history

import app.models.MediaScannedItem
import app.ui3.ResultStatus
import de.melrefen.inbound.ui.media.history.ScannedHistoryViewModel

internal class LoadHistoryItemsJob(
    private val payload: MediaScannedItem,
    private val viewModel: ScannedHistoryViewModel,
) {
    /**
     * With three scanned products the list holds six rows (header, three singles, two footers);
     * with none, it still holds three rows.
     */
    fun run() {
        val scannedItems = payload.scannedItems
        // Header first, then the scanned products newest first, then the two trailing items
        val items = listOf<ItemState>(
            HeaderItem(
                count = scannedItems.size,
                totalPriceScanned = payload.totalScannedPrice,
                totalPriceCurrent = payload.totalPrice,
            ),
        ) + scannedItems.asReversed().map { SingleItem(it) } +
            listOf(FooterItem(1), FooterItem(2))
        // The whole state is replaced at once, clearing loading; the flag checks only scanned
        // products, since header and footer rows always exist.
        viewModel.uiState.value = ScannedHistoryUiState(
            items = ResultStatus(
                data = items,
                isLoading = false,
            ),
            hasHistoryItems = scannedItems.isNotEmpty(),
        )
    }
}
