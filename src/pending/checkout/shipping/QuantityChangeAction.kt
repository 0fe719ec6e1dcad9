/*
 * Click action that steps the value up by one for any nonzero mode or down by one for mode 0, and
 * stores the result as the view model's selected date index. Increments stop at 5 and decrements
 * stop at 1.
 */
package checkout.shipping

import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

class QuantityChangeAction(
    private val quantity: Int,
    private val viewModel: CheckoutShippingViewModel,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        if (mode != 0) {
            if (quantity < 5) {
                viewModel.setSelectedDateIndex(quantity + 1)
            }
        } else {
            if (quantity > 1) {
                viewModel.setSelectedDateIndex(quantity - 1)
            }
        }
    }
}
