package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The status, money and date fields are contextual, so the serializers module in use must register
 * serializers for them. Price and id may be null.
 */
@Serializable
data class FashionOffer(
        val status: @Contextual FashionOfferStatus,
        val price: @Contextual BigDecimal?,
        val referencePrice: @Contextual BigDecimal?,
        val referencePriceDate: @Contextual OffsetDateTime?,
        val currency: @Contextual Currency,
        val product: Product,
        val id: String?)
