/*
 * Holds a pickup's status, date, time window and cancel and edit flags, serialized by
 * FashionPickupSerializer. The date is contextual with no fallback serializer, so the format's
 * serializers module has to provide one for LocalDate or encoding it fails.
 */
package app.models

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FashionPickupSerializer::class)
data class FashionPickup(val status: PickupStatus?,
                         @Contextual val pickupDate: LocalDate,
                         val fromTime: String,
                         val untilTime: String,
                         val isCancelable: Boolean,
                         val isEditable: Boolean) {
    companion object {
        // element serializers used by FashionPickupSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(null, ContextualSerializer(LocalDate::class, null, emptyArray()), null, null, null, null)
    }
}
