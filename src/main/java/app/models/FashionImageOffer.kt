/*
 * Models a fashion image offer in which status, currency and product are non-null while the
 * prices, reference date and id may be null. The second constructor checks a bit mask of decoded
 * fields before forwarding to the primary one. The companion holds per-field serializers in
 * constructor order.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import java.util.UUID
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(FashionImageOfferSerializer::class)
data class FashionImageOffer(
    val status: FashionOfferStatus,
    val price: BigDecimal?,
    val referencePrice: BigDecimal?,
    val referencePriceDate: OffsetDateTime?,
    val currency: Currency,
    val product: Product,
    val id: UUID?,
) {
    // Used by the serializer; seen holds one bit per decoded field, all seven are required
    constructor(
        seen: Int,
        status: FashionOfferStatus?,
        price: BigDecimal?,
        referencePrice: BigDecimal?,
        referencePriceDate: OffsetDateTime?,
        currency: Currency?,
        product: Product?,
        id: UUID?,
    ) : this(
        kotlin.run {
            // All seven bits must be set, so the nullable fields must still be present in input.
            // This check sits in the first argument, so it runs before the !! on currency and
            // product. A missing field therefore raises the missing-field exception rather than a
            // NullPointerException.
            if (127 != (seen and 127)) throwMissingFieldException(seen, 127, FashionImageOfferSerializer.descriptor)
            status!!
        },
        price,
        referencePrice,
        referencePriceDate,
        currency!!,
        product!!,
        id,
    )

    companion object {
        // ContextualSerializer looks up a serializer for the class in the format's
        // SerializersModule. Where the fallback is null, a module with no serializer for that
        // class fails. Index 5, product, holds null.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(FashionOfferStatus::class, FashionOfferStatusSerializer, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(OffsetDateTime::class, null, emptyArray()),
            ContextualSerializer(Currency::class, CurrencyEnumSerializer, emptyArray()),
            null,
            ContextualSerializer(UUID::class, null, emptyArray()),
        )
    }
}
