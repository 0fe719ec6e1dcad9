/*
 * Builds the add_to_cart_fashion event name and its key-value pairs and passes them to the
 * tracker's analytics.z on each call. business_category is fixed to fashion, and the item's
 * details and price (as the EuroPrice's string form) come from the constructor. The subscription
 * state and test group are read from the tracker at that moment.
 */
package analytics

import app.presentation.EuroPrice

class AddToCartFashionAction(
    private val repository: AnalyticsTracker,
    private val itemId: Int,
    private val itemName: String,
    private val currency: String,
    private val itemBrand: String,
    private val itemCategory: String,
    private val itemCategory2: String,
    private val itemCategory3: String,
    private val price: EuroPrice,
    private val quantity: Int
) {
    suspend operator fun invoke() {
        val analytics = repository.analytics
        val isSubscribed = repository.isSubscribed()
        // A null fetchTestGroup result becomes an empty string, so test_group is always present.
        val testGroup = repository.fetchTestGroup()?.value ?: ""
        analytics.z(
            "add_to_cart_fashion",
            "business_category" to "fashion",
            "logged_in" to isSubscribed,
            "item_id" to itemId,
            "item_name" to itemName,
            "currency" to currency,
            "item_brand" to itemBrand,
            "item_category" to itemCategory,
            "item_category2" to itemCategory2,
            "item_category3" to itemCategory3,
            "price" to price.toString(),
            "quantity" to quantity,
            "test_group" to testGroup
        )
    }
}
