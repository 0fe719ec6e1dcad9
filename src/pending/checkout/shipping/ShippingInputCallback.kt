/*
 * Forwards each text input to the view model's input handler; every code value, including 0 and 1,
 * makes the same call.
 */
package checkout.shipping

import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

class ShippingInputCallback(val viewModel: CheckoutShippingViewModel, val code: Int) : Function1<String, Unit> {

    override fun invoke(input: String) {
        when (code) {
            0 -> viewModel.inputHandler.onInput(input)
            1 -> viewModel.inputHandler.onInput(input)
            else -> viewModel.inputHandler.onInput(input)
        }
    }
}
