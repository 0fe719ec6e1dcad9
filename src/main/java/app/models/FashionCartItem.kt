package app.models

import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * @param id int32
 * @param price BigDecimal
 * @param product Product?
 */
@Serializable(with = FashionCartItemSerializer::class)
data class FashionCartItem(
    val id: Int,
    val price: BigDecimal,
    val product: Product?,
) {
    /**
     * Only index 1 needs an entry here; price is a BigDecimal resolved through the contextual
     * module, while id and product use fixed serializers.
     */
    companion object {
        // element serializers used by FashionCartItemSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(null, ContextualSerializer(BigDecimal::class, null, emptyArray()), null)
    }
}
