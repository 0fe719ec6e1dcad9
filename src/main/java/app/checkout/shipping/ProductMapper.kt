/*
 * Maps a FashionOffer into OfferData for display, combining product fields, the offer's own id and
 * status, and the caller's category name and bitmap.
 */
package app.checkout.shipping

import android.graphics.Bitmap
import app.fashion.offer2.OfferData
import app.models.FashionOffer
import app.models.FashionOfferStatus
import app.presentation.EuroPrice
import java.math.BigDecimal

fun FashionOffer.toProductState(
    urlTemplate: String,
    categoryName: String,
    bitmap: Bitmap
): OfferData {
    val id = product.id
    // Each replace swaps every occurrence. With image id abc, "img/{image_id}/{state}.{ext}"
    // becomes "img/abc/original.svg".
    val listImageUrl = urlTemplate.replace("{image_id}", product.imageId)
        .replace("{state}", "original")
        .replace("{ext}", "svg")
    // A missing price becomes zero instead of null.
    val price = EuroPrice(price ?: BigDecimal.ZERO)
    val isOffer = status == FashionOfferStatus.offer
    val shopUrl = product.tracking?.name

    return OfferData(
        id = id,
        name = product.name,
        brandName = product.brandName,
        categoryName = categoryName,
        bitmap = bitmap,
        imageUrl = listImageUrl,
        price = price,
        isOffer = isOffer,
        status = status,
        offerId = this.id,
        shopUrl = shopUrl
    )
}
