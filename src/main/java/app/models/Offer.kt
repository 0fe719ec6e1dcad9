/*
 * Holds an offer's status, prices, reference price date, currency, ratings and product. It also
 * supplies the per-element serializer table that OfferSerializer indexes into by element position.
 */
package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(OfferSerializer::class)
data class Offer(
    val status: OfferStatus,
    val price: BigDecimal?,
    val referencePrice: BigDecimal?,
    val referencePriceDate: LocalDate?,
    val currency: Currency,
    val demandRating: Int?,
    val warehouseStatus: Int?,
    val product: OfferProduct?
) {
    /**
     * The table has eight slots in element order. The BigDecimal and LocalDate entries have no
     * fallback, so a serializer for those types has to be registered in the serializers module for
     * encoding or decoding to succeed.
     */
    companion object {
        // Contextual serializers per element; null where OfferSerializer uses a fixed one
        @JvmStatic
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(OfferStatus::class, OfferStatusSerializer, arrayOf()),
            ContextualSerializer(BigDecimal::class, null, arrayOf()),
            ContextualSerializer(BigDecimal::class, null, arrayOf()),
            ContextualSerializer(LocalDate::class, null, arrayOf()),
            ContextualSerializer(Currency::class, CurrencyEnumSerializer, arrayOf()),
            null,
            null,
            null,
        )
    }
}
