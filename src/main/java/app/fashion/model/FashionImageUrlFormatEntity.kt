/*
 * Immutable data class pairing an integer id with an image URL format string.
 */
package app.fashion.model

data class FashionImageUrlFormatEntity(
    val id: Int,
    val imageUrlFormat: String
)
