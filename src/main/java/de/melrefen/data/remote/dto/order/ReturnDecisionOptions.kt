/*
 * Wraps a ReturnDecision as order-details meta info that always reports the
 * UPDATE_RETURN_DECISION_DATA view type.
 */
package de.melrefen.data.remote.dto.order

data class ReturnDecisionOptions(
    val returnDecision: ReturnDecision
) : OrderDetailsMetaInfo() {
    override fun getOrderDetailsViewType(): OrderDetailsViewType {
        return OrderDetailsViewType.UPDATE_RETURN_DECISION_DATA
    }
}
