package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Decoding passes a bitmask of the seen elements, and all four bits are required.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializable(with = MediaScannedItemProductSerializer::class)
data class MediaScannedItemProduct(
    val product: ScannedItemProduct,
    val scannedTime: OffsetDateTime,
    val price: BigDecimal,
    val scannedPrice: BigDecimal,
) {
    // Used when decoding: all four elements are required
    constructor(
        seen: Int,
        product: ScannedItemProduct?,
        scannedTime: OffsetDateTime?,
        price: BigDecimal?,
        scannedPrice: BigDecimal?,
    ) : this(
        run {
            // The mask must be 15 (0b1111). For example, seen = 11 lacks scannedTime, so this
            // throws and lists the missing field from the descriptor.
            if (15 != (seen and 15)) throwMissingFieldException(seen, 15, MediaScannedItemProductSerializer.descriptor)
            // This is reached only after the mask check, so the non-null assertions below hold for
            // any well-formed input.
            product!!
        },
        scannedTime!!,
        price!!,
        scannedPrice!!,
    )

    /**
     * The position matches the element index, and the time and amounts are resolved from the
     * contextual serializers module at runtime.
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
