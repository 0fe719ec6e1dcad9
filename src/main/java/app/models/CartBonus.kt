/*
 * Holds a cart bonus made of three decimal amounts: percentage, value and minimum item value. Its
 * JSON form comes from CartBonusSerializer, and every amount is contextual, so the serializers
 * module must register a BigDecimal serializer.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable(with = CartBonusSerializer::class)
@SerialName("de.melrefen.mxapi.models.CartBonus")
data class CartBonus(
    @Contextual val percentage: BigDecimal,
    @Contextual val value: BigDecimal,
    @Contextual val minItemValue: BigDecimal,
) {
    /**
     * All three entries look up BigDecimal in the module with no fallback serializer, so nothing
     * can encode these amounts without that registration.
     */
    companion object {
        // element serializers used by CartBonusSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
        )
    }
}
