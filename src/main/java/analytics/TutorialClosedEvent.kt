/*
 * Logs tutorial_closed with the subscription state as logged_in, under the combined media|fashion
 * category.
 */
package analytics

class TutorialClosedEvent(private val tracker: AnalyticsTracker) {
    suspend fun track() {
        tracker.analytics.z(
            "tutorial_closed",
            "logged_in" to tracker.isSubscribed(),
            "business_category" to "media|fashion"
        )
    }
}
