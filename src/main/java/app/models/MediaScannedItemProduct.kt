/*
 * Records one scanned product with its scan time, price and scanned price, using snake_case keys
 * for scanned_time and scanned_price. The secondary constructor builds an instance from decoded
 * values and a bitmask of the elements seen. typeSerializers names the contextual OffsetDateTime
 * and BigDecimal serializers that the module must register.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException
import java.math.BigDecimal
import java.time.OffsetDateTime

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializable
@SerialName("de.melrefen.mxapi.models.MediaScannedItemProduct")
data class MediaScannedItemProduct(
    val product: ScannedItemProduct,
    @SerialName("scanned_time") @Contextual val scannedTime: OffsetDateTime,
    @Contextual val price: BigDecimal,
    @SerialName("scanned_price") @Contextual val scannedPrice: BigDecimal,
) {
    // Used when decoding: all four elements are required
    constructor(
        seen: Int,
        product: ScannedItemProduct?,
        scannedTime: OffsetDateTime?,
        price: BigDecimal?,
        scannedPrice: BigDecimal?,
    ) : this(
        kotlin.run {
            // All four elements are required, as bits 1, 2, 4 and 8. For example, seen = 11 lacks
            // bit 4 (price), so 11 and 15 gives 11 and the missing field is reported.
            if (15 != (seen and 15)) throwMissingFieldException(seen, 15, serializer().descriptor)
            // These non-null assertions run only after the mask check has passed.
            product!!
        },
        scannedTime!!,
        price!!,
        scannedPrice!!,
    )

    /**
     * Index 0 has no entry because product uses its own serializer. The other three indices
     * resolve contextually.
     */
    companion object {
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(OffsetDateTime::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
        )
    }
}
