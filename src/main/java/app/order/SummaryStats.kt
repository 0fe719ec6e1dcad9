/*
 * Holds an order summary: order count, euro payout and item count.
 */
package app.order

import app.presentation.EuroPrice

data class SummaryStats(
    val ordersCount: Int,
    val payoutAmount: EuroPrice,
    val itemsCount: Int
)
