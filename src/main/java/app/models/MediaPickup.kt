package app.models

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
Pickup entry for media orders
@param pickupDate pickup date
@param fromTime pickup from time
@param untilTime pickup end time
*/

@Serializable(with = MediaPickupSerializer::class)
data class MediaPickup(
    val status: PickupStatus?,

    @Contextual val pickupDate: LocalDate,

    val fromTime: String,

    val untilTime: String,

    val isCancelable: Boolean,

    val isEditable: Boolean
) {
    /**
     * Holds the element serializers of MediaPickupSerializer, indexed like the descriptor.
     */
    companion object {
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(null, ContextualSerializer(LocalDate::class, null, emptyArray()), null, null, null, null)
    }
}
