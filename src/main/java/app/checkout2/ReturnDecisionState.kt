package app.checkout2

import app.checkout.shipping.CheckoutStep
import app.dto.LogisticProviderDto

/**
 * Checkout step asking for the return decision; carries the logistic provider chosen so far.
 */
data class ReturnDecisionState(val provider: LogisticProviderDto?) : CheckoutStep()
