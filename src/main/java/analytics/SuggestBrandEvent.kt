/*
 * Logs suggest_brand with the suggested brand name under the fixed fashion business category.
 */
package analytics

class SuggestBrandEvent(
    private val tracker: AnalyticsTracker,
    private val brand: String
) {
    suspend fun track() {
        tracker.analytics.z(
            "suggest_brand",
            "business_category" to "fashion",
            "brand" to brand
        )
    }
}
