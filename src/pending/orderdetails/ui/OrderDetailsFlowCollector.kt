/*
 * Turns PageFetchContinuation for the current order into a flow and passes it through Ga.N_2 with
 * 1. It collects with collectLatest, so an unfinished OrderDetailsCollector call is cancelled when
 * a newer value arrives.
 */
package orderdetails.ui

import app.fashion.PageFetchContinuation
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

object OrderDetailsFlowCollector {
    suspend operator fun invoke(viewModel: OrderDetailsViewModel) {
        val repository = viewModel.orderRepository
        Ga.N_2(flow(
            PageFetchContinuation(null, repository, viewModel.orderId)
        ), 1).collectLatest(OrderDetailsCollector(viewModel, null))
    }
}
