/*
 * One line of an order. Rejection fields default to null and isCancelable to false.
 */
package app.orders.model

import app.presentation.EuroPrice

data class OrderItem(
    val id: Int,
    val status: ItemStatus,
    val name: String,
    val announcedPrice: EuroPrice,
    val rejectionReasonId: Int? = null,
    val rejectionReason: String? = null,
    val isCancelable: Boolean = false
)
