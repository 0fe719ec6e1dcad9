/*
 * Sends the "select_brand" event with the given brand and category, both passed through unchanged.
 */
package analytics

/**
 * Wraps event for the "select_brand" analytics event.
 */
class SelectBrandJob(
    private val repository: AnalyticsTracker,
    private val brand: String,
    private val category: String
) {
    suspend operator fun invoke() {
        // business_category is always "fashion", whatever brand or category is passed in.
        repository.analytics.z(
            "select_brand",
            Pair(
                "business_category",
                "fashion"
            ),
            Pair("brand", brand),
            Pair("category", category)
        )
    }
}
