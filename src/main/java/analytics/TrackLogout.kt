/*
 * Sends a logout event where success mirrors isSubscribed and the category is fixed.
 */
package analytics

class TrackLogout(private val auth: AnalyticsTracker) {

    suspend fun track() {
        auth.analytics.z("logout", "success" to auth.isSubscribed(), "business_category" to "media|fashion")
    }
}
