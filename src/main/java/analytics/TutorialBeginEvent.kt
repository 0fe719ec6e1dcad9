/*
 * Logs tutorial_begin with the subscription state as logged_in, under the combined media|fashion
 * category.
 */
package analytics

class TutorialBeginEvent(private val tracker: AnalyticsTracker) {
    suspend fun track() {
        tracker.analytics.z(
            "tutorial_begin",
            "logged_in" to tracker.isSubscribed(),
            "business_category" to "media|fashion"
        )
    }
}
