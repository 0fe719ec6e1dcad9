/*
 * Callback that selects a decision step on the view model again. Kind 0 rebuilds a
 * PaymentDecisionState and any other kind rebuilds a ReturnDecisionState from step's value,
 * passing null as selectStep's second argument.
 */
package app.checkout2

import app.checkout.shipping.ShippingStep
import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel

class CheckoutLaunchLambda(
    val model: CheckoutCombinedViewModel,
    val step: ShippingStep?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // step must have the type that matches kind; any other type, or null, makes the cast
        // throw.
        when (kind) {
            0 -> model.selectStep(
                PaymentDecisionState(
                    (step as PaymentDecisionState).value
                ), null
            )
            else -> model.selectStep(
                ReturnDecisionState(
                    (step as ReturnDecisionState).value
                ), null
            )
        }
    }
}
