/*
 * Carries a logged-in customer with optional fetch results for address, bank data and PayPal
 * account, and picks text by the customer's established status.
 */
package app.fashion

import app.models.Customer
import app.offer.state.FetchResult
import app.orders.model.OrderType

data class LoggedIn(
    val customer: Customer,
    val address: FetchResult<*>?,
    val bankData: FetchResult<*>?,
    val payPalAccount: FetchResult<*>?,
) : Action() {
    fun pickByOrderType(
        orderType: OrderType,
        established: String,
        notEstablished: String
    ) = when (orderType) {
        OrderType.Fashion -> {
            // Only an exact true selects established; null tracking, a null flag or false all fall
            // through to notEstablished.
            customer.tracking?.fashionIsEstablishedCustomer.takeIf { it == true }
                ?.let { established } ?: notEstablished
        }
        OrderType.Media -> {
            customer.tracking?.mediaIsEstablishedCustomer.takeIf { it == true }
                ?.let { established } ?: notEstablished
        }
    }
}
