package analytics

import analytics.ContentType
import androidx.core.os.bundleOf
import app.analytics2.TrackingState

/**
 * Wraps event for the "screen_view" analytics event of a screen, @see [TrackingState].
 */
class ScreenViewJob(
    private val repository: AnalyticsTracker,
    private val screen: TrackingState,
    private val category: ContentType
) {
    suspend operator fun invoke() {
        // With no test group, this sends an empty string rather than leaving the parameter out.
        val testGroup = repository.fetchTestGroup()?.name ?: ""
        val params = bundleOf(
            Pair("screen_name", screen.screenName as String),
            Pair(
                "screen_class",
                "MainActivity"
            ),
            Pair("test_group", testGroup),
            Pair("business_category", category.value)
        )
        // Log the event directly on Firebase Analytics
        repository.analytics.firebaseAnalytics.logEvent("screen_view", params)
    }
}
