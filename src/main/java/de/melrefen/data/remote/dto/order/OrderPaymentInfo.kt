/*
 * Holds the bank account, payment decision and accepted price for an order, all mutable and
 * nullable, and renders as the BANK_DATA row in order details.
 */
package de.melrefen.data.remote.dto.order

import de.melrefen.data.remote.dto.userdata.BankData

class OrderPaymentInfo(
    var bankAccount: BankData?,
    var paymentDecision: PaymentDecision?,
    var acceptedPrice: String?
) : OrderDetailsMetaInfo() {

    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.BANK_DATA
}
