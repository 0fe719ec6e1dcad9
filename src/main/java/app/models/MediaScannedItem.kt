package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

/**
 * Keys are camelCase as declared; each product entry inside scannedItems uses snake_case keys
 * instead.
 */
@Serializable
@SerialName("de.melrefen.mxapi.models.MediaScannedItem")
data class MediaScannedItem(
    val scannedItems: List<MediaScannedItemProduct>,
    @Contextual val totalPrice: BigDecimal,
    @Contextual val totalScannedPrice: BigDecimal,
    val currency: Currency?,
)
