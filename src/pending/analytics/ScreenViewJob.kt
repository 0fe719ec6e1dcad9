package analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import app.analytics2.TrackingState

/**
 * Wraps event for the "screen_view" analytics event of a screen, @see [TrackingState].
 */
class ScreenViewJob(
    private val repository: AnalyticsTracker,
    private val screen: TrackingState,
    private val category: CategoryFilter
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
        // Log the event directly on Firebase's measurement client
        val measurement = (repository.analytics.b as FirebaseAnalytics).a
        measurement.e(
            com.google.android.gms.internal.measurement.m0_2(measurement, null, "screen_view", params, false)
        )
    }
}
