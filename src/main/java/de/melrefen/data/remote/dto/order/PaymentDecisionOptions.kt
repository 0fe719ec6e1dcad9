/*
 * Wraps a non-null payment decision so order details can show it as the
 * UPDATE_PAYMENT_DECISION_DATA row.
 */
package de.melrefen.data.remote.dto.order

data class PaymentDecisionOptions(
    val paymentDecision: PaymentDecision
) : OrderDetailsMetaInfo() {

    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.UPDATE_PAYMENT_DECISION_DATA
}
