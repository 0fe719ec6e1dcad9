package app.orders.model

import app.presentation.EuroPrice

/** A voucher row: its code, the shown value ("12 %" or "5,00 €"), the amount it is worth and the cart minimum. */
data class PaymentInfo(
    val id: String,
    val value: String,
    val actualValue: EuroPrice,
    val minCartValue: EuroPrice,
    val isValid: Boolean,
    val isAppliable: Boolean,
)
