package app.models

import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Decoding goes through MediaCreateOrderSerializer, which passes a bitmask of the elements it saw
 * to the secondary constructor.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializable(with = MediaCreateOrderSerializer::class)
data class MediaCreateOrder(
    val logisticProvider: String,
    val labelCount: Int,
    val cartHash: String,
    val pickupDate: LocalDate?,
) {
    // Used when decoding: the first three elements are required, the pickup date (bit 8) falls back to null
    constructor(seen: Int, labelCount: Int, logisticProvider: String?, cartHash: String?, pickupDate: LocalDate?) : this(
        run {
            // The low three bits must all be set. For example, seen = 5 lacks bit 2, so decoding
            // throws a missing-field error that names the descriptor, instead of failing later on
            // a null.
            if (7 != (seen and 7)) throwMissingFieldException(seen, 7, MediaCreateOrderSerializer.descriptor)
            // This runs after the mask check, so the non-null assertions cannot fail on a field
            // that is merely absent.
            logisticProvider!!
        },
        labelCount,
        cartHash!!,
        if ((seen and 8) == 0) null else pickupDate,
    )

    /**
     * The entries are indexed by element position, and null means the element needs no contextual
     * serializer.
     */
    companion object {
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            ContextualSerializer(LocalDate::class, null, emptyArray()),
        )
    }
}
