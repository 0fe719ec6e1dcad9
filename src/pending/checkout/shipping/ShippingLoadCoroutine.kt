/*
 * Loads the shipping repository, passing false, and feeds its emissions to a StateCollector made
 * from the view model, 23 and the dispatch lambda.
 */
package checkout.shipping

import app.ui.screens.DispatchLambda
import app.fashion.StateCollector
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

class ShippingLoadCoroutine(
    private val viewModel: CheckoutShippingViewModel,
    private val dispatch: DispatchLambda
) {

    suspend fun load() {
        viewModel.shippingRepository.load(false).collect(StateCollector(viewModel, 23, dispatch))
    }
}
