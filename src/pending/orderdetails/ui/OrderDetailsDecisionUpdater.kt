/*
 * Runs PageLoadLambda for one item of the current order on the repository's IO dispatcher. The
 * result is collected through an outer StateCollector that pairs an inner chain with an
 * EventDispatchCoroutine on the same repository. The inner chain passes values through a
 * TransformingCollector with 5 into a StateCollector holding an OrderDetailsState built for the
 * same itemId.
 */
package orderdetails.ui

import app.fashion.EventDispatchCoroutine
import app.fashion.PageLoadLambda
import app.fashion.StateCollector
import app.ui.screens.TransformingCollector
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object OrderDetailsDecisionUpdater {
    suspend operator fun invoke(
        viewModel: OrderDetailsViewModel,
        itemId: Int
    ) {
        val repository = viewModel.orderRepository
        flow(PageLoadLambda(null, repository, itemId, viewModel.orderId))
            .flowOn(repository.dispatchers.io)
            .collect(
                StateCollector(
                    TransformingCollector(
                        StateCollector(viewModel, OrderDetailsState(viewModel, itemId, 1)),
                        5
                    ),
                    EventDispatchCoroutine(repository, null)
                )
            )
    }
}
