/*
 * Logs tutorial_step2 with the subscription state as logged_in, under the combined media|fashion
 * category.
 */
package analytics

class TutorialStep2Event(private val tracker: AnalyticsTracker) {
    suspend fun track() {
        tracker.analytics.z(
            "tutorial_step2",
            "logged_in" to tracker.isSubscribed(),
            "business_category" to "media|fashion"
        )
    }
}
