package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * @param id int32
 * @param price decimal
 * @param announcedPrice decimal
 * @param status MediaItemStatus?
 * @param rejectionReasonId int32
 * @param product MediaProduct?
 */
@Serializable(with = MediaItemSerializer::class)
data class MediaItem(
    val id: Int,
    @Contextual
    val price: BigDecimal,
    @Contextual
    val announcedPrice: BigDecimal,
    val status: MediaItemStatus?,

    val rejectionReasonId: Int? = null,

    val product: MediaProduct?,
) {
    companion object {
        // element serializers used by MediaItemSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            null, null, null,
        )
    }
}
