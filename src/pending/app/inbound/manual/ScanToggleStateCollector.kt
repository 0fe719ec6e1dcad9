/*
 * Suspending block that collects the view model's toggle state flow with collectLatest, so a new
 * state cancels ScanToggleCollector's work on the prior one; it suspends until that flow
 * completes.
 */
package app.inbound.manual

import de.melrefen.inbound.ui.media.scan.ScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ScanToggleStateCollector(
    val viewModel: ScanViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val toggleStates = viewModel.toggleStateFlow()
        toggleStates.collectLatest(ScanToggleCollector(viewModel, null))
    }
}
