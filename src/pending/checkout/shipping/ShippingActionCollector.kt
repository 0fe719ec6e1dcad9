/*
 * Runs the coroutine step for one cart action on the shipping view model. It either restores the
 * last selected shipping from each provider list or enables pickup in a copy of the UI state;
 * other actions do nothing.
 */
package checkout.shipping

import app.cart.CartType
import app.flow.MappedFlow
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import kotlinx.coroutines.flow.collectLatest

class ShippingActionCollector(
    private val action: CartType,
    private val viewModel: CheckoutShippingViewModel)
{
    suspend fun collect() {
        when (action) {
            CartType.SET_LAST_SELECTED_SHIPPING_ADDRESS -> {
                // collectLatest cancels an unfinished restore when a newer list arrives.
                MappedFlow(viewModel.logisticProvidersRepository.logisticProviders, 6).collectLatest { logisticProviders ->
                    viewModel.restoreLastSelectedShipping(logisticProviders)
                }
            }
            CartType.SHIPPING_OPTION -> {
                viewModel.shippingOptionState.value = viewModel.getUiState().copy(pickupEnabled = true)
            }
            else -> {
            }
        }
    }
}
