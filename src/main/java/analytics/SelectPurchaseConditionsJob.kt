/*
 * Sends the "select_purchase_conditions" event, tagged with the chosen business category and the
 * userflow string.
 */
package analytics

import analytics.ContentType

/**
 * Wraps the "select_purchase_conditions" analytics event.
 */
class SelectPurchaseConditionsJob(
    private val repository: AnalyticsTracker,
    private val businessCategory: ContentType,
    private val userflow: String,
) {
    suspend operator fun invoke() {
        // Unlike the fashion-only jobs, business_category comes from the ContentType's value, and
        // userflow is sent exactly as given.
        repository.analytics.z(
            "select_purchase_conditions",
            Pair(
                "business_category",
                businessCategory.value
            ),
            Pair(
                "userflow",
                userflow
            )
        )
    }
}
