/*
 * Turns a fashion offer status into a product status and, only for NO_PRICE, passes it with login
 * state to analytics.A for the fashion content type.
 */
package analytics

import app.cart.CartType
import app.checkout.shipping.toContentType
import app.checkout3.ProductStatus
import app.models.FashionOfferStatus

public class FashionProductEvent(
    private val offerStatus: FashionOfferStatus,
    private val tracker: AnalyticsTracker,
    private val productId: String?
) {
    public suspend fun send() {
        val productStatus = when (offerStatus) {
            FashionOfferStatus.AVAILABLE -> null
            FashionOfferStatus.NO_PRICE -> ProductStatus.NO_PRICE
        }
        // AVAILABLE yields null, so nothing is sent; a null productId becomes an empty string in
        // the third argument.
        if (productStatus != null) {
            tracker.analytics.A(
                CartType.FASHION.toContentType(),
                tracker.isSubscribed(),
                productId ?: "",
                "",
                productStatus.apiValue
            )
        }
    }
}
