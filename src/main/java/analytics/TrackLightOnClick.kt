package analytics

import analytics.ContentType as CategoryFilter

class TrackLightOnClick(private val auth: AnalyticsTracker) {

    suspend fun track() {

        // Category is always media here, whatever the cart holds.
        auth.analytics.z(
            "click_lighton",
            "business_category" to CategoryFilter.Media.value,
            "logged_in" to auth.isSubscribed()
        )
    }
}
