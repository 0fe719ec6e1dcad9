package analytics

/**
 * Event parameter for the user id.
 */
data class UserId(val userId: String) : AnalyticsEvent("User_ID", userId)
