package analytics

/**
 * An Adjust event: five event tokens (one per slot; AdjustTracker picks the slot by marketplace, and a
 * null token sends nothing there), an optional revenue, and the parameters the event carries.
 */
abstract class ProductInfo(
    val gads: String?,
    val fb: String?,
    val instantInteraction: String?,
    val rtBing: String?,
    val tiktok: String?,
    open val revenue: Double? = null,
    val products: List<AnalyticsEvent>? = null,
    val contents: List<AnalyticsEvent>? = null
)
