package app.cards

import app.ui3.LoadStatus

/**
 * Load statuses for each checkout step, plus flags for whether payment and return decision options
 * exist.
 */
data class CheckoutSummaryUiState(
    val summaryDataStatus: LoadStatus,
    val cartStatus: LoadStatus,
    val createOrderStatus: LoadStatus,
    val hasPaymentDecisionOption: Boolean,
    val hasReturnDecisionOption: Boolean,
    val paymentAndReturnDecision: LoadStatus
)
