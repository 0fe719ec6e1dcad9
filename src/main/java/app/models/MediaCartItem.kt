/*
 * Cart entry with an id, a contextually serialized BigDecimal price and a nested product, handled
 * by MediaCartItemSerializer.
 */
package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable(with = MediaCartItemSerializer::class)
data class MediaCartItem(

    val id: Int,

    @Contextual val price: BigDecimal,

    val product: MediaCartItemProduct
) {
    companion object {
    }
}
