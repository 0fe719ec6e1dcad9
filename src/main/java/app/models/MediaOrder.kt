package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MediaOrder(
    val id: Int,
    @SerialName("melrefen_order_id") val melrefenOrderId: Int,
    val status: OrderStatus?,
    @Contextual val created: OffsetDateTime,
    val currency: String,
    @Contextual @SerialName("total_price") val totalPrice: BigDecimal,
    @Contextual @SerialName("items_total_price") val itemsTotalPrice: BigDecimal,
    @Contextual @SerialName("items_announced_price") val itemsAnnouncedPrice: BigDecimal,
    @Contextual @SerialName("estimated_total_price") val estimatedTotalPrice: BigDecimal,
    @SerialName("num_items_received") val numItemsReceived: Int,
    @SerialName("documents_url") val documentUrl: String?,
    @SerialName("qr_code_image_urls") val qrCodeImageUrls: List<String>,
    val address: MediaAddress?,
    @SerialName("bank_account") val bankAccount: MediaBankAccount?,
    @SerialName("payapl_account") val paypalAccount: MediaPaypalAccount?,
    @SerialName("editable") val isEditable: Boolean,
    val shipment: MediaShipment?,
    val items: List<MediaItem>,
    @SerialName("redeemed_voucher") val redeemedVoucher: MediaRedeemedVoucher?,
    @SerialName("cart_bonus") val cartBonus: @Serializable(with = MediaCartBonusSerializer::class) MediaCartBonus?,
    @SerialName("order_manualreview_decision") val returnDecision: MediaReturnDecision?,
    @SerialName("payment_hold_decision") val paymentDecision: MediaPaymentDecision?,
    val payments: List<@Serializable(with = MediaPaymentSerializer::class) MediaPayment>,
    @SerialName("tracking") val tracking: MediaTracking
)
