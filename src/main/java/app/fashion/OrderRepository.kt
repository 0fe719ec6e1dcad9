/*
 * Holds the fashion API service and the dispatchers, and keeps the current order in a state flow
 * that starts as null. updateOrderState turns a successful FashionOrder fetch into the Order
 * summary stored there. Any other result leaves the flow as it was.
 */
package app.fashion

import api.BrandsApiService
import app.models.FashionOrder
import app.offer.state.FetchResult
import app.offer.state.Success
import app.order.Order
import app.orders.model.OrderType
import app.auth.password.toPaymentStatus
import app.presentation.AppCoroutineDispatchers
import app.presentation.EuroPrice
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import java.time.format.DateTimeFormatter

class OrderRepository(
    val appCoroutineDispatchers: AppCoroutineDispatchers,
    val fashionApi: BrandsApiService
) {


    val orderState: MutableStateFlow<app.order.Order?> = MutableStateFlow(null)


    companion object{

        @JvmStatic
        fun updateOrderState(
            target: OrderRepository,
            result: FetchResult<*>
        ) {
            // Only Success changes the state. Data that is not a FashionOrder would throw
            // ClassCastException at the casts below.
            if (result is Success<*>) {
                target.orderState.update {
                    // The created date is written as two-digit day, two-digit month and four-digit
                    // year, separated by dots. The item count is the size of the items list.
                    Order(
                        OrderType.Fashion,
                        (result.data as FashionOrder).id,
                        (result.data as FashionOrder).melrefenOrderId,
                        (result.data as FashionOrder).status.toPaymentStatus(),
                        (result.data as FashionOrder).created.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                        (result.data as FashionOrder).items.size,
                        EuroPrice((result.data as FashionOrder).itemsAnnouncedPrice),
                        EuroPrice((result.data as FashionOrder).itemsTotalPrice),
                    )
                }
            }
        }
    }

}
