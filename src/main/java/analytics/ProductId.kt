package analytics

/**
 * Event parameter for the product id.
 */
data class ProductId(val productId: String) : AnalyticsEvent("Product_ID", productId)
