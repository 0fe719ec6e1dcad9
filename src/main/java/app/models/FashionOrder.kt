/*
 * Describes a full fashion order as a plugin-serialized data class, with a companion array that
 * supplies serializers for selected element indices. Properties without @SerialName keep their
 * Kotlin names as keys. The contextual dates and prices are looked up in the serializers module of
 * the format in use, which has to register them.
 */
package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * No property has a default value, so every key is required on input, including those whose type
 * is nullable.
 */
@Serializable
data class FashionOrder(
        @SerialName("id") val id: Int,
        @SerialName("melrefen_order_id") val melrefenOrderId: Int,
        @Contextual val created: OffsetDateTime,
        val status: OrderStatus?,
        val currency: String,
        @SerialName("is_editable") val isEditable: Boolean,
        @SerialName("total_price") @Contextual val totalPrice: BigDecimal,
        @SerialName("items_total_price") @Contextual val itemsTotalPrice: BigDecimal,
        @SerialName("items_announced_price") @Contextual val itemsAnnouncedPrice: BigDecimal,
        @SerialName("estimated_total_price") @Contextual val estimatedTotalPrice: BigDecimal,
        @SerialName("num_items_received") val numItemsReceived: Int,
        @SerialName("document_url") val documentUrl: String?,
        @SerialName("qr_code_image_urls") val qrCodeImageUrls: List<String>,
        val items: List<FashionItem>,
        @SerialName("redeemed_voucher") val redeemedVoucher: FashionRedeemedVoucher?,
        @SerialName("shipment") val shipment: FashionShipment?,
        @SerialName("deliver_address") val address: FashionAddress?,
        @SerialName("bank_account") val bankAccount: FashionBankAccount?,
        @SerialName("return_decision") val returnDecision: FashionReturnDecision?,
        @SerialName("return_shipments") val returnShipments: List<FashionReturnShipment>?,
        @SerialName("payment_decision") val paymentDecision: FashionPaymentDecision?,
        val payments: List<FashionPayment>,
        val tracking: FashionTracking
) {
    // The array holds 23 entries, one per property in declaration order. Index 2 is created, 6 to
    // 9 are the four prices, 12 is the QR code URLs, 13 the items, 19 the return shipments and 21
    // the payments, and every other index is null. Adding or reordering a property shifts these
    // indices, so the array must change with it.
    companion object {
        // element serializers used by FashionOrderSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, ContextualSerializer(OffsetDateTime::class, null, emptyArray()), null, null, null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()), null, null,
            ListSerializer(String.serializer()), ListSerializer(FashionItemSerializer), null, null, null, null, null,
            ListSerializer(FashionReturnShipmentSerializer), null, ListSerializer(FashionPaymentSerializer), null
        )
    }
}
