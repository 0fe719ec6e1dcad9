/*
 * Runs SafeRemoveCoroutine for the current order on the repository's IO dispatcher. The result is
 * collected through an outer StateCollector that pairs an EventHandleCoroutine with an inner
 * chain. That chain is a TransformingCollector with 5 around a StateCollector holding ItemState
 * with 4.
 */
package orderdetails.ui

import app.fashion.EventHandleCoroutine
import app.fashion.SafeRemoveCoroutine
import app.fashion.StateCollector
import app.ui.screens.TransformingCollector
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object OrderDetailsRepositoryLoader {
    suspend operator fun invoke(viewModel: OrderDetailsViewModel) {
        val repository = viewModel.orderRepository
        flow(SafeRemoveCoroutine(null, repository, viewModel.orderId))
            .flowOn(repository.dispatchers.io)
            .collect(
                StateCollector(
                    TransformingCollector(
                        StateCollector(viewModel, ItemState(viewModel, 4)),
                        5
                    ),
                    EventHandleCoroutine(repository, null)
                )
            )
    }
}
