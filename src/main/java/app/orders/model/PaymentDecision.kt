/*
 * Cash and voucher amounts with a bonus percentage. The expiry date may be null.
 */
package app.orders.model

import app.presentation.EuroPrice
import java.time.LocalDate

data class PaymentDecision(
    val cashValue: EuroPrice,
    val voucherValue: EuroPrice,
    val bonusPercentage: Int,
    val expiryDate: LocalDate?
)
