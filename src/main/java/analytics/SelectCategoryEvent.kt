/*
 * Logs select_category with the chosen category, always under the fashion business category.
 */
package analytics

class SelectCategoryEvent(
    private val tracker: AnalyticsTracker,
    private val category: String
) {
    suspend fun track() {
        tracker.analytics.z(
            "select_category",
            "business_category" to "fashion",
            "category" to category
        )
    }
}
