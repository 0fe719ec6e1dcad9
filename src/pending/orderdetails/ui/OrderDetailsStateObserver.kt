/*
 * Collects the view model's order events for its order type and id. They go into a StateCollector
 * built from ItemState with 7, then 10 and the view model.
 */
package orderdetails.ui

import app.fashion.StateCollector
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel

object OrderDetailsStateObserver {
    suspend operator fun invoke(viewModel: OrderDetailsViewModel) {
        viewModel.orderEvents.observe(viewModel.orderType, viewModel.orderId).collect(StateCollector(
            ItemState(viewModel, 7), 10, viewModel
        ))
    }
}
