package app.orders.model

import app.presentation.EuroPrice
import java.time.LocalDate

/** One voucher an order was paid out in: its value, code and expiry. */
data class PaymentPart(
    val voucherValue: EuroPrice,
    val voucherCode: String?,
    val voucherExpiry: LocalDate?
)
