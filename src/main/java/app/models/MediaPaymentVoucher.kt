/*
 * Voucher value read and written by MediaPaymentVoucherSerializer; validUntilDate is nullable yet
 * has no default value.
 */
package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Serializable

@Serializable(with = MediaPaymentVoucherSerializer::class)
data class MediaPaymentVoucher(
    val code: String,
    val value: BigDecimal,
    val validUntilDate: LocalDate?,
    val isBonus: Boolean,
)
