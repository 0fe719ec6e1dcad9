/*
 * Captures a step icon's modifier, payment and return flags, step and flags, so that invoking it
 * renders StepIcon with those values.
 */
package app.checkout2

import androidx.compose.runtime.Composable
import app.checkout.shipping.ShippingStep
import app.checkout.shipping.StepIcon
import app.ui.ModifierCompanion

class CheckoutStepFunction(
    val content: ModifierCompanion,
    val hasPayment: Boolean,
    val hasReturn: Boolean,
    val step: ShippingStep,
    val flags: Int,
    val changedBits: Int,
) {
    @Composable
    operator fun invoke() {
        StepIcon(content, hasPayment, hasReturn, step, flags)
    }
}
