package app.presentation

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Formats the price with two decimals, a comma as decimal separator and a trailing non-breaking space and '€'.
 */
class EuroPrice(
    val value: BigDecimal = BigDecimal(0.0)
) {
    /**
     * Uses BigDecimal equality, which also compares scale, so 1.0 and 1.00 are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EuroPrice) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        val symbols = DecimalFormatSymbols()
        symbols.decimalSeparator = ','
        symbols.groupingSeparator = '.'

        // Example: 1234.5 is formatted as "1.234,50 €" because the grouping symbol is set to '.'.
        val formatter = DecimalFormat("#,##0.00", symbols)
        return formatter.format(value) + "\u00A0€"
    }
}
