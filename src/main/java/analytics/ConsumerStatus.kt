/*
 * Wraps a status string as an AnalyticsEvent named ConsumerStatus.
 */
package analytics

data class ConsumerStatus(val status: String) : AnalyticsEvent("ConsumerStatus", status)
