package app.cards

import app.ui3.ResultStatus as LoadStatus

/**
 * Load statuses for each checkout step, plus flags for whether payment and return decision options
 * exist.
 */
data class CheckoutSummaryUiState(
    val summaryDataStatus: LoadStatus<Any?>,
    val cartStatus: LoadStatus<Any?>,
    val createOrderStatus: LoadStatus<Any?>,
    val hasPaymentDecisionOption: Boolean,
    val hasReturnDecisionOption: Boolean,
    val paymentAndReturnDecision: LoadStatus<Any?>
)
