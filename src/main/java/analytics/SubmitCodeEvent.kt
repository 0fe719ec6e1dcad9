/*
 * Logs submit_code for an EAN, tagged with the Media content type, the submit type value and the
 * tracker's subscription state as logged_in.
 */
package analytics

import analytics.ContentType

class SubmitCodeEvent(
    private val tracker: AnalyticsTracker,
    private val codeType: ScanMethod,
    private val eanCode: String,
    private val marketplace: String
) {
    suspend fun track() {
        // The same marketplace string is sent twice, under both the marketplace and
        // melrefen_marketplace keys.
        tracker.analytics.z(
            "submit_code",
            "business_category" to ContentType.Media.value,
            "submit_type" to codeType.value,
            "ean" to eanCode,
            "logged_in" to tracker.isSubscribed(),
            "marketplace" to marketplace,
            "melrefen_marketplace" to marketplace
        )
    }
}
