package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.time.OffsetDateTime

@Serializable
@SerialName("de.melrefen.mxapi.models.MediaScannedItemProduct")
data class MediaScannedItemProduct(
    val product: ScannedItemProduct,
    @SerialName("scanned_time") @Contextual val scannedTime: OffsetDateTime,
    @Contextual val price: BigDecimal,
    @SerialName("scanned_price") @Contextual val scannedPrice: BigDecimal,
)
