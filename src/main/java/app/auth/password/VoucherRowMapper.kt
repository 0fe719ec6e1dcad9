/*
 * Turns redeemed vouchers and discounts into PaymentInfo rows. Relative values are shown as
 * whole-number percentages and fixed values as euro amounts with comma decimals, so both paths
 * render a voucher's value the same way.
 */
package app.auth.password

import app.models.RedeemedVoucher
import app.models.Voucher
import app.orders.model.PaymentInfo
import app.presentation.EuroPrice
import java.math.BigDecimal
import java.math.BigDecimal.ZERO
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

object VoucherRowMapper {
    /**
     * Validity depends only on whether the redemption carries an error, and the row is never
     * appliable. A null voucher gives an empty id and "0,00 €". Relative values are truncated by
     * toInt, so 12.7 shows as "12 %".
     */
    fun fromVoucher(redeemedVoucher: RedeemedVoucher): PaymentInfo {
        val voucher = redeemedVoucher.voucher
        return PaymentInfo(
            id = voucher?.code.orEmpty(),
            value = if (voucher?.isRelative == true) "${voucher.value?.toInt()}\u00A0%" else
                "${(voucher?.value ?: ZERO)
                    .format("#,##0.00")}\u00A0\u20AC",
            actualValue = EuroPrice(redeemedVoucher.value),
            minCartValue = EuroPrice(voucher?.minItemValue ?: ZERO),
            isValid = redeemedVoucher.error == null,
            isAppliable = false,
        )
    }

    /**
     * Validity is computed from actualValue against the minimum item value, so 20 against a
     * minimum of 25 is invalid. A null discount has a minimum of zero, so any non-negative amount
     * counts as valid.
     */
    fun fromDiscount(discount: Voucher?, actualValue: BigDecimal, isAppliable: Boolean): PaymentInfo {
        return PaymentInfo(
            id = discount?.code.orEmpty(),
            value =
                if (discount?.isRelative == true) "${discount.value?.toInt()}\u00A0%"
                else "${(discount?.value ?: ZERO)
                    .format("#,##0.00")}\u00A0\u20AC",
            actualValue = EuroPrice(actualValue),
            minCartValue = EuroPrice(discount?.minItemValue ?: ZERO),
            isValid = actualValue >= (discount?.minItemValue ?: ZERO),
            isAppliable = isAppliable,
        )
    }

    // Formats the amount with a comma as decimal separator.
    private fun BigDecimal.format(pattern: String): String {
        // Both separators are fixed, giving e.g. "1.234,50 €" whatever the default locale.
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = '.'
        // With the "#,##0.00" pattern both callers pass, extra digits round HALF_EVEN, which is
        // DecimalFormat's default, so 2.345 becomes "2,34".
        val decimalFormat = DecimalFormat(pattern, symbols)
        return decimalFormat.format(this)
    }
}
