/*
 * Describes an order request with snake_case keys. The secondary constructor rebuilds an instance
 * from decoded values plus a bitmask of the elements seen, and typeSerializers supplies the
 * contextual LocalDate serializer for the pickup date.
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
import java.time.LocalDate

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Serializable
@SerialName("de.melrefen.mxapi.models.MediaCreateOrder")
data class MediaCreateOrder(
    @SerialName("logistic_provider") val logisticProvider: String,
    @SerialName("label_count") val labelCount: Int,
    @SerialName("cart_hash") val cartHash: String,
    // Optional: only written when set
    @SerialName("pickup_date") @Contextual val pickupDate: LocalDate? = null,
) {
    // Used when decoding: the first three elements are required, the pickup date (bit 8) falls back to null
    constructor(seen: Int, labelCount: Int, logisticProvider: String?, cartHash: String?, pickupDate: LocalDate?) : this(
        kotlin.run {
            // Bits 1, 2 and 4 stand for logistic_provider, label_count and cart_hash. For example,
            // seen = 5 lacks bit 2, so 5 and 7 gives 5 and the missing field is reported against
            // the descriptor.
            if (7 != (seen and 7)) throwMissingFieldException(seen, 7, serializer().descriptor)
            logisticProvider!!
        },
        labelCount,
        cartHash!!,
        if ((seen and 8) == 0) null else pickupDate,
    )

    /**
     * Null entries mean the first three elements use their own serializers. Only the pickup date
     * at index 3 resolves LocalDate from the module.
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
