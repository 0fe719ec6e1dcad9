/*
 * Pairs a fashion image offer with the bitmap of its image.
 */
package app.fashion.offer

import android.graphics.Bitmap
import app.models.FashionImageOffer

data class FashionOfferWithImage(
    val fashionImageOffer: FashionImageOffer, 
    val image: Bitmap
)
