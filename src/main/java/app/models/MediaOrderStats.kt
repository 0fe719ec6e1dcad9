/*
 * Holds media order totals (sales count, payout value and item count), with the payout value
 * resolved through a contextual serializer.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaOrderStats(
    @SerialName("total_sales")
    val totalSales: Int,

    @SerialName("payout_value")
    @Contextual
    val payoutValue: Double,

    @SerialName("num_items")
    val numItems: Int
) {
    companion object {
        /**
         * When the serializers module registers nothing for Double, this contextual serializer
         * falls back to the built-in Double serializer.
         */
        val payoutValueSerializer: KSerializer<Double> = ContextualSerializer(Double::class, Double.serializer(), emptyArray())
    }
}
