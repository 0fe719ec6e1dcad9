/*
 * Holds one required pickup date. The mask-taking constructor fails when bit 0 is clear, and the
 * companion's contextual LocalDate serializer is shared with WritePickupDateSerializer.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = WritePickupDateSerializer::class)
data class WritePickupDate(
    val pickupDate: LocalDate
) {
    // Deserialization constructor: bit 0 of seen marks the decoded pickup date, which is required
    constructor(seen: Int, pickupDate: LocalDate?) : this(
        kotlin.run {
            if (1 != (seen and 1)) throwMissingFieldException(seen, 1, WritePickupDateSerializer.descriptor)
            pickupDate!!
        }
    )

    companion object {
        // With a null fallback, a LocalDate serializer must be registered in the format's
        // serializers module, or the date cannot be encoded or decoded.
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ContextualSerializer(LocalDate::class, null, emptyArray())
        )
    }
}
