/*
 * Holds one order's ids, status, creation text, item count and announced and accepted prices, and
 * derives its label and description string resources from its type.
 */
package app.order

import app.orders.model.OrderStatus
import app.orders.model.OrderType
import app.presentation.EuroPrice
import de.melrefen.inbound.R

/**
 * Represents an order.
 */
data class Order(
    val orderType: OrderType,
    val id: Int,
    val melrefenOrderId: Int,
    val status: OrderStatus,
    val created: String,
    val itemCount: Int,
    val announcedPrice: EuroPrice,
    val acceptedPrice: EuroPrice,
) {
    /**
     * Both resource ids are computed once at construction; each when has no else branch, so adding
     * an OrderType case fails to compile until it is mapped here.
     */
    val orderTypeLabelRes: Int =
        when (orderType) {
            OrderType.Media -> R.string.order_type_purchase_label
            OrderType.Fashion -> R.string.order_type_reminder_label
        }

    val orderTypeDescRes: Int =
        when (orderType) {
            OrderType.Media -> R.string.order_type_purchase_desc
            OrderType.Fashion -> R.string.order_type_reminder_desc
        }
}
