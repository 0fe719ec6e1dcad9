/*
 * Models an order extension with a required logisticProvider and labelCount, plus pickupDate and
 * bonusCode, which default to null. MediaOrderExtendSerializer encodes it and takes the LocalDate
 * serializer from the companion's childSerializers.
 */
package app.models

import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MediaOrderExtendSerializer::class)
data class MediaOrderExtend(
        val logisticProvider: String,
        val labelCount: Int,
        val pickupDate: LocalDate? = null,
        val bonusCode: String? = null
) {
    /**
     * The LocalDate entry has no fallback, so a LocalDate serializer must be registered in the
     * SerializersModule.
     */
    companion object {
        // Element serializers by index; pickup_date is resolved contextually
        internal val childSerializers: Array<KSerializer<*>?> =
                arrayOf(null, null, ContextualSerializer(LocalDate::class, null, emptyArray()), null)
    }
}
