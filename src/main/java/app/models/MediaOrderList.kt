/*
 * Order-list model whose created timestamp and two prices are resolved through @Contextual from
 * the serializers module at runtime. Its companion array hands those serializers to
 * MediaOrderListSerializer by element index.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.math.BigDecimal
import java.time.OffsetDateTime

/**
 * The nullable status fields have no defaults, so their keys must still be present.
 */
@Serializable
data class MediaOrderList(
    @SerialName(value = "id") val id: Int,
    @SerialName(value = "melrefen_order_id") val melrefenOrderId: Int,
    @SerialName(value = "created") val created: @Contextual OffsetDateTime,
    @SerialName(value = "status") val status: OrderStatus?,
    @SerialName(value = "bank_account_status") val bankAccountStatus: String?,
    @SerialName(value = "paypal_account_status") val paypalAccountStatus: String?,
    @SerialName(value = "num_items") val numItems: Int,
    @SerialName(value = "total_price") val totalPrice: @Contextual BigDecimal,
    @SerialName(value = "estimated_total_price") val estimatedTotalPrice: @Contextual BigDecimal,
    @SerialName(value = "currency") val currency: String
) {
    /**
     * Entries at indexes 2, 7 and 8 match created, total_price and estimated_total_price. With a
     * null fallback, a module lacking OffsetDateTime or BigDecimal makes those elements throw.
     */
    companion object {
        // Contextual serializers by element index; null where a fixed serializer is used.
        val childSerializers: kotlin.Array<KSerializer<*>?> = arrayOf(
            null, null,
            ContextualSerializer(OffsetDateTime::class, null, emptyArray()), null, null, null, null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()), null
        )
    }
}
