/*
 * Sends a click_lighton event with the category fixed to Media and the subscription flag as
 * logged_in.
 */
package analytics

import analytics.ContentType

class TrackLightOnClick(private val auth: AnalyticsTracker) {

    suspend fun track() {

        auth.analytics.z(
            "click_lighton",
            "business_category" to ContentType.Media.value,
            "logged_in" to auth.isSubscribed()
        )
    }
}
