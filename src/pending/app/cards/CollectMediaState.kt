/*
 * Suspend function object that feeds the media type selection into the view model for as long as
 * the collecting coroutine runs.
 */
package app.cards

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import app.orders.model.OrderType

class CollectMediaState(
    val viewModel: CheckoutViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // For a Media order the selection UI state is followed; otherwise a single null is
        // emitted, so onMediaTypeSelected is called once with null.
        val mediaTypeSelectedStateFlow = if (viewModel.orderType == OrderType.Media) {
            viewModel.mediaTypeSelection.uiState
        } else {
            flowOf(null)
        }
        // collectLatest cancels an unfinished handler call when a newer value arrives, and this
        // call suspends for as long as the flow keeps emitting.
        mediaTypeSelectedStateFlow.collectLatest { viewModel.onMediaTypeSelected(it) }
    }
}
