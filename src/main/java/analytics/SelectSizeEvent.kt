/*
 * Logs select_size with the chosen size, its scale and category, always tagged with the fashion
 * business category.
 */
package analytics

class SelectSizeEvent(
    private val tracker: AnalyticsTracker,
    private val size: String,
    private val scale: String,
    private val category: String
) {
    suspend fun track() {
        tracker.analytics.z(
            "select_size",
            "size" to size,
            "scale" to scale,
            "category" to category,
            "business_category" to "fashion"
        )
    }
}
