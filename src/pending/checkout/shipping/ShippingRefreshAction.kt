/*
 * Callable action that asks the checkout shipping view model to select an address. Both branches
 * of kind make the same call.
 */
package checkout.shipping

import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

internal class ShippingRefreshAction(
    private val viewModel: CheckoutShippingViewModel,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> viewModel.selectAddress()
            else -> viewModel.selectAddress()
        }
    }
}
