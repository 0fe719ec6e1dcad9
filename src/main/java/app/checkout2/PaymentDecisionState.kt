package app.checkout2

import app.checkout.shipping.CheckoutStep
import app.dto.LogisticProviderDto

/**
 * Checkout step asking for the payment decision; carries the logistic provider chosen so far.
 */
data class PaymentDecisionState(val provider: LogisticProviderDto?) : CheckoutStep()
