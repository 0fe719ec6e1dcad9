/*
 * Passes the view model's fashion order repository flow to i, with an empty handler.
 */
package app.order

import Da.x_2
import Ga.i
import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel

suspend fun LoadOrdersCoroutine(model: OrderListViewModel) {
    i(model.fashionOrderRepository.flow) { remove ->
    }
}
