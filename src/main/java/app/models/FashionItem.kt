/*
 * Models a fashion item whose price and announcedPrice are BigDecimal values, encoded through
 * FashionItemSerializer. The companion array supplies element serializers by index, with
 * contextual entries only at indices 1 and 2 and null everywhere else.
 */
package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FashionItemSerializer::class)
data class FashionItem(
        val id: Int,
        val price: @Contextual BigDecimal,
        val announcedPrice: @Contextual BigDecimal,
        val status: FashionItemStatus?,
        val rejectionReasonId: Int? = null,
        val product: Product,
        val rejectionReason: FashionRejectionReason?
) {
    /**
     * Because each ContextualSerializer has a null fallback, a BigDecimal serializer must be
     * registered in the SerializersModule used at runtime.
     */
    companion object {
        // element serializers used by FashionItemSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()), null, null, null, null
        )
    }
}
