/*
 * Shows the delivery date header for an order, passing it the view model, the provider pickup
 * dates and an enabled-state action built from the given MutableState.
 */
package checkout.shipping

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.cart.CartStateAction
import app.checkout.shipping.DeliveryDateHeader
import app.orders.model.ProviderPickupDates
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

@Composable
fun ShippingPageContent(
    viewModel: CheckoutShippingViewModel,
    stateHolder: ProviderPickupDates,
    orderNumber: Long,
    modifier: MutableState<Boolean>
) {
    DeliveryDateHeader(
        viewModel = viewModel,
        stateHolder = stateHolder,
        orderNumber = orderNumber,
        enabledState = remember(modifier) { CartStateAction(state = modifier, actionId = 3) }
    )
}
