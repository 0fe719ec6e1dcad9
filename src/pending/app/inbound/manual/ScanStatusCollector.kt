/*
 * Suspending block that collects the view model's history flow with collectLatest, so each new
 * emission cancels the ScanEventCollector's work on the previous one.
 */
package app.inbound.manual

import de.melrefen.inbound.ui.media.scan.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ScanStatusCollector(
    val viewModel: ScanViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(historyFlow: CoroutineScope) {
        val scannedEvents = viewModel.historyFlow()
        scannedEvents.collectLatest(ScanEventCollector(viewModel, null))
    }
}
