package app.models

import kotlinx.serialization.Serializable

/**
 * @param eans String
 */
@Serializable
data class MediaScannedItemsAddToCart(
    val eans: List<String>,
)
