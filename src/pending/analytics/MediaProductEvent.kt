/*
 * Turns a media offer status into a product status and, for every status except AVAILABLE, passes
 * it with login state to analytics.A for the media content type.
 */
package analytics

import app.cart.CartType
import app.checkout.shipping.toContentType
import app.checkout3.ProductStatus
import app.models.OfferStatus

public class MediaProductEvent(
    private val offerStatus: OfferStatus,
    private val tracker: AnalyticsTracker,
    private val productId: String?
) {
    public suspend fun send() {
        val productStatus = when (offerStatus) {
            OfferStatus.AVAILABLE -> null
            OfferStatus.NO_VOLUME -> ProductStatus.NO_PRICE
            // Invalid volume and already scanned both map to NO_ITEM, while NO_VOLUME and
            // ITEM_NO_LONGER_CARRIED map to NO_PRICE.
            OfferStatus.INVALID_ONLINE_VOLUME, OfferStatus.ALREADY_SCANNED -> ProductStatus.NO_ITEM
            OfferStatus.ITEM_NO_LONGER_CARRIED -> ProductStatus.NO_PRICE
        }
        if (productStatus != null) {
            // The product id goes in the fourth argument here, with an empty third, the reverse of
            // the fashion event.
            tracker.analytics.A(
                CartType.MEDIA.toContentType(),
                tracker.isSubscribed(),
                "",
                productId ?: "",
                productStatus.apiValue
            )
        }
    }
}
