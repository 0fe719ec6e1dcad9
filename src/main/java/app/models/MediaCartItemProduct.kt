/*
 * Cart product details whose constructor needs all seven values, with the three image URLs allowed
 * to be null; MediaCartItemProductSerializer handles encoding.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = MediaCartItemProductSerializer::class)
data class MediaCartItemProduct(
    val ean: String,
    val type: String,
    val title: String,
    val description: String,
    val imageUrl: String?,
    val thumbnailImageUrl: String?,
    val fullSizeImageUrl: String?
)
