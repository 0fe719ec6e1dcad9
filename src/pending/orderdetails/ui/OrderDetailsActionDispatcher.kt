/*
 * Runs a repository routine for the current order as a flow and collects its values into the view
 * model. The routine depends on the order type: SafeLoadCoroutine for media orders and
 * SafeFetchCoroutine for fashion ones. Each result passes through a TransformingCollector into a
 * StateCollector built on the view model and an ItemState.
 */
package orderdetails.ui

import app.fashion.SafeFetchCoroutine
import app.fashion.SafeLoadCoroutine
import app.fashion.StateCollector
import app.orders.model.OrderType
import app.ui.screens.TransformingCollector
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

object OrderDetailsActionDispatcher {
    suspend operator fun invoke(viewModel: OrderDetailsViewModel) {
        val orderId = viewModel.orderId
        val repository = viewModel.orderRepository
        when (viewModel.orderType) {
            OrderType.MEDIA -> {
                // flowOn moves only the upstream routine to the repository's IO dispatcher, while
                // collection stays in the caller's coroutine. Media passes 5 to both ItemState and
                // TransformingCollector, and fashion passes 6.
                flow(SafeLoadCoroutine(null, repository, orderId))
                    .flowOn(repository.dispatchers.io)
                    .collect(
                        TransformingCollector(
                            StateCollector(viewModel, ItemState(viewModel, 5)),
                            5
                        )
                    )
            }
            OrderType.FASHION -> {
                flow(SafeFetchCoroutine(null, repository, orderId))
                    .flowOn(repository.dispatchers.io)
                    .collect(
                        TransformingCollector(
                            StateCollector(viewModel, ItemState(viewModel, 6)),
                            6
                        )
                    )
            }
        }
    }
}
