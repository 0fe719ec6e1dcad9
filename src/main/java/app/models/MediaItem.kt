package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * @param id int32
 * @param price decimal
 * @param announcedPrice decimal
 * @param status MediaItemStatus?
 * @param rejectionReasonId int32
 * @param product MediaProduct?
 */
@Serializable
data class MediaItem(
    val id: Int,
    @Contextual
    val price: BigDecimal,
    @Contextual
    val announcedPrice: BigDecimal,
    val status: MediaItemStatus?,

    val rejectionReasonId: Int? = null,

    val product: MediaProduct?,
)
