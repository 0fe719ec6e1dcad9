/*
 * Holds an offer's status, two optional amounts, an optional timestamp, a currency, a Product and
 * an optional id; the first five are contextual, and their serializers are listed in the
 * companion.
 */
package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FashionOfferSerializer::class)
data class FashionOffer(
        val status: @Contextual FashionOfferStatus,
        val price: @Contextual BigDecimal?,
        val referencePrice: @Contextual BigDecimal?,
        val referencePriceDate: @Contextual OffsetDateTime?,
        val currency: @Contextual Currency,
        val product: Product,
        val id: String?) {
    /**
     * Entries 0 and 4 fall back to FashionOfferStatusSerializer and CurrencyEnumSerializer when
     * the serializers module has none. The BigDecimal and OffsetDateTime entries have no fallback,
     * and product and id, at indexes 5 and 6, are null.
     */
    companion object {
        // element serializers used by FashionOfferSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(FashionOfferStatus::class, FashionOfferStatusSerializer, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(OffsetDateTime::class, null, emptyArray()),
            ContextualSerializer(Currency::class, CurrencyEnumSerializer, emptyArray()), null, null
        )
    }
}
