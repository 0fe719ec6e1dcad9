/*
 * Holds shipping details for a media order; pickupDate is contextual, so the format's serializers
 * module must supply a LocalDate serializer, and it defaults to null.
 */
package app.models

import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * @property pickupDate Date (format: date)
 */
@Serializable(with = MediaShippingInfoSerializer::class)
public data class MediaShippingInfo(

    public val logisticProvider: String,

    public val labelCount: Int,

    @Contextual
    public val pickupDate: LocalDate? = null,
) {
    /**
     * The contextual entry has no fallback serializer, so a non-null date fails to encode when
     * none is registered.
     */
    public companion object {
        // element serializers used by MediaShippingInfoSerializer, indexed like the descriptor
        public val serializers: Array<KSerializer<*>?> = arrayOf(null, null, ContextualSerializer(LocalDate::class, null, emptyArray()))
    }
}
