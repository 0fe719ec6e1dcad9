/*
 * Describes an order list entry whose serialization is routed to OrderSerializer, with a companion
 * array that gives a serializer for each of its 12 properties in declaration order.
 */
package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * With a custom serializer named here, the plugin generates none for this class. The default on
 * paypalAccountStatus still lets Kotlin callers leave that argument out.
 */
@Serializable(with = OrderSerializer::class)
data class Order(
        @SerialName("id") val id: Int,
        @SerialName("melrefen_order_id") val melrefenOrderId: Int,
        @Contextual val created: OffsetDateTime,
        val status: OrderStatus?,
        @SerialName("bank_account_status") val bankAccountStatus: String?,
        @SerialName("paypal_account_status") val paypalAccountStatus: String? = null,
        @SerialName("num_items") val numItems: Int,
        @SerialName("total_price") @Contextual val totalPrice: BigDecimal,
        @Contextual val estimatedTotalPrice: BigDecimal,
        @Contextual val announcedTotalPrice: BigDecimal,
        val currency: String,
        @SerialName("product_type") val productType: String?
) {
    /**
     * Each entry mirrors one property: nullable properties get a nullable wrapper, while created
     * and the three prices use contextual serializers that the format's serializers module has to
     * register.
     */
    companion object {
        // element serializers used by OrderSerializer, indexed like its descriptor
        val typeSerializers: Array<KSerializer<*>> = arrayOf(
            Int.serializer(),
            Int.serializer(),
            ContextualSerializer(OffsetDateTime::class, null, emptyArray()),
            OrderStatusEnumSerializer.nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer(),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            String.serializer(),
            String.serializer().nullable,
        )
    }
}
