/*
 * Logs tutorial_complete with the subscription state as logged_in, under the combined
 * media|fashion category.
 */
package analytics

class TutorialCompleteEvent(private val tracker: AnalyticsTracker) {
    suspend fun track() {
        tracker.analytics.z(
            "tutorial_complete",
            "logged_in" to tracker.isSubscribed(),
            "business_category" to "media|fashion"
        )
    }
}
