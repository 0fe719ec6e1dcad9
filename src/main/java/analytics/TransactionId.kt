package analytics

/**
 * Event parameter for the transaction id.
 */
data class TransactionId(val transactionId: String) : AnalyticsEvent("Transaction_ID", transactionId)
