package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * @param dates PickupDate
 */
@Serializable(with = PickupDatesSerializer::class)
data class PickupDates(
    val dates: List<PickupDate>,
) {
    /**
     * Element serializers live here so the hand-written serializer and descriptor share one index
     * order; index 0 is "dates".
     */
    companion object {
        // element serializers used by PickupDatesSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(PickupDate.serializer()))
    }
}
