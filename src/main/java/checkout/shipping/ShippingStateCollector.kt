/*
 * Forwards the view state's updated order to onShipmentUpdate, only when it reports data and that
 * data is non-null.
 */
package checkout.shipping

import app.orders.model.OrderDetails
import kotlinx.coroutines.CoroutineScope

class ShippingStateCollector(
    val viewState: CheckoutShippingUiState,
    val onShipmentUpdate: (OrderDetails?) -> Unit
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {

        if (viewState.updatedOrder.hasData) {
            viewState.updatedOrder.data?.let { onShipmentUpdate(it) }
        }
    }
}
