/*
 * Carries a media cart's marketplace, currency, minimum amount, total, item count and optional
 * bonus, and MediaCartSummarySerializer writes it. Unlike CartSummary, its properties have no
 * @SerialName overrides, and it adds a nullable bonus.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import java.math.BigDecimal

@Serializable(with = MediaCartSummarySerializer::class)
@SerialName("de.melrefen.mxapi.models.MediaCartSummary")
data class MediaCartSummary(
    val marketplace: String,
    val currency: Currency?,
    @Contextual val minAmount: BigDecimal,
    @Contextual val total: BigDecimal,
    val itemCount: Int,
    val bonus: CartBonus?,
) {
    /**
     * The entries follow the constructor order. The nullable wrappers let currency and bonus be
     * null, and the bonus entry reuses CartBonusSerializer, so a nested bonus is encoded the same
     * way as a standalone one.
     */
    companion object {
        // element serializers used by MediaCartSummarySerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            String.serializer(),
            CurrencyEnumSerializer.nullable,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            Int.serializer(),
            CartBonusSerializer.nullable,
        )
    }
}
