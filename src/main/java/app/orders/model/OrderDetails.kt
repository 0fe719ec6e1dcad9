/*
 * Immutable snapshot of one order: its type and status, payout by bank, PayPal or voucher, price
 * figures as EuroPrice, and item lists split by state. Only paypalAccount and returnShipments have
 * defaults, so callers must pass every other field.
 */
package app.orders.model

import app.dto.BankAccount
import app.presentation.EuroPrice

/**
 * As a data class, equals and copy cover all thirty-four fields. The items field may be null,
 * while the per-state item lists may not.
 */
data class OrderDetails(
    val type: OrderType,
    val id: Int?,
    val shopOrderId: Int?,
    val status: OrderStatus,
    val address: Address?,
    val bankAccount: BankAccount?,
    val paypalAccount: PayPalAccount? = null,
    val created: String?,
    val estimatedTotalPrice: EuroPrice?,
    val totalPrice: EuroPrice?,
    val itemsTotalPrice: EuroPrice?,
    val totalPriceWithPayoutVoucherBonus: EuroPrice?,
    val payoutVoucherBonus: List<PayoutVoucherBonus>,
    val shippingFee: EuroPrice?,
    val isReturned: Boolean,
    val paymentDecision: PaymentDecision?,
    val announcedPrice: EuroPrice?,
    val receivedItems: Int?,
    val acceptedItemsCount: Int,
    val items: ArrayList<OrderItem>?,
    val pendingItems: List<OrderItem>,
    val arrivedItems: List<OrderItem>,
    val canceledItems: List<OrderItem>,
    val returnableItems: List<OrderItem>,
    val voucher: PaymentInfo?,
    val shipment: Shipment?,
    val qrCodeImageUrls: List<String>,
    val documentUrl: String?,
    val bankTransferPayouts: BankTransferPayout?,
    val voucherPayouts: List<PaymentPart>,
    val isCancelable: Boolean,
    val currency: String,
    val isEditable: Boolean,
    val returnShipments: List<ReturnShipment>? = emptyList()
)
