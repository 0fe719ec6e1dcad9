package app.fashion.offer2

import android.graphics.Bitmap
import app.models.FashionOfferStatus
import app.presentation.EuroPrice

/**
 * A fashion offer as the offer screen shows it (made by toProductState): the product with its
 * photo, list image and price, and whether the shop makes an offer for it.
 */
data class OfferData(
    val id: Int,
    val name: String,
    val brandName: String,
    val categoryName: String,
    val bitmap: Bitmap,
    val imageUrl: String,
    val price: EuroPrice,
    val isOffer: Boolean,
    val status: FashionOfferStatus,
    val offerId: String?,
    val shopUrl: String?,
)
