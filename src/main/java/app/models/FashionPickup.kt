package app.models

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * pickupDate is contextual, so the format in use must register a serializer for LocalDate or
 * decoding fails.
 */
@Serializable
data class FashionPickup(val status: PickupStatus?,
                         @Contextual val pickupDate: LocalDate,
                         val fromTime: String,
                         val untilTime: String,
                         val isCancelable: Boolean,
                         val isEditable: Boolean)
