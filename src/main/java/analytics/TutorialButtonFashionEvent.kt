/*
 * Logs tutorial_button_f with the subscription state as logged_in, under the fashion business
 * category only.
 */
package analytics

class TutorialButtonFashionEvent(private val tracker: AnalyticsTracker) {
    suspend fun track() {
        tracker.analytics.z(
            "tutorial_button_f",
            "logged_in" to tracker.isSubscribed(),
            "business_category" to "fashion"
        )
    }
}
