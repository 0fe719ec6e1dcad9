/*
 * Bundles the checkout summary screen's state: four load or submit result statuses, plus two flags
 * marking which decision options are available.
 */
package app.cards

import app.ui3.ResultStatus

data class CheckoutSummaryUiState(
    val summaryDataStatus: ResultStatus<Any?>,
    val cartStatus: ResultStatus<Any?>,
    val createOrderStatus: ResultStatus<Any?>,
    val hasPaymentDecisionOption: Boolean,
    val hasReturnDecisionOption: Boolean,
    val paymentAndReturnDecision: ResultStatus<Any?>
)
