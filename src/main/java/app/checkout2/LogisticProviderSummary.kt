/*
 * Checkout step variant that carries the chosen logistic provider's data.
 */
package app.checkout2

import app.checkout.shipping.CheckoutStep
import app.dto.LogisticProviderDto

data class Summary(val logisticProviderDto: LogisticProviderDto) : CheckoutStep()
