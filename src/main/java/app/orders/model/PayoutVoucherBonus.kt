/*
 * Bonus entry pairing a text amount with its EuroPrice value.
 */
package app.orders.model

import app.presentation.EuroPrice

data class PayoutVoucherBonus(
    val amount: String,
    val value: EuroPrice
)
