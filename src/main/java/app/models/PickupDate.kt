/*
 * Holds a pickup date with its from and until times as strings. It also supplies the mask-checking
 * decoding constructor and a serializer table whose entry 0 looks up LocalDate contextually, with
 * no fallback.
 */
package app.models

import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializable(with = PickupDateSerializer::class)
data class PickupDate(
    val date: LocalDate,
    val fromTime: String,
    val untilTime: String,
) {
    // Used when decoding: all three elements are required
    constructor(seen: Int, fromTime: String?, untilTime: String?, date: LocalDate?) : this(
        kotlin.run {
            // The check sits in the first argument because arguments are evaluated left to right,
            // so it runs before fromTime!! and untilTime!!. For example, seen 5 fails here.
            if (7 != (seen and 7)) throwMissingFieldException(seen, 7, PickupDateSerializer.descriptor)
            date!!
        },
        fromTime!!,
        untilTime!!,
    )

    companion object {
        @JvmField
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(LocalDate::class, null, emptyArray()),
            null,
            null,
        )
    }
}
