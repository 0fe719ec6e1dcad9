/*
 * Logs tutorial_button_bm with the subscription state as logged_in, under the media business
 * category only.
 */
package analytics

class TutorialButtonMediaEvent(private val tracker: AnalyticsTracker) {
    suspend fun track() {
        tracker.analytics.z(
            "tutorial_button_bm",
            "logged_in" to tracker.isSubscribed(),
            "business_category" to "media"
        )
    }
}
