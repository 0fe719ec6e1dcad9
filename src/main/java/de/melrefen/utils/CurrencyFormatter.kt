/*
 * Turns price strings into display text for the current marketplace, which is read from
 * MarketPlaceManager on every call. The marketplace name picks the currency sign and a
 * DecimalFormat pattern that uses locale symbols. Separate helpers put a fixed sign before or
 * after a price, and round rounds doubles.
 */
package de.melrefen.utils

import de.melrefen.data.MarketPlaceManager
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.pow

object CurrencyFormatter {
    private const val EURO_SIGN = "€"
    private const val ENGLISH_POUND_SIGN = "£"
    /**
     * The pattern ".##" gives at most two decimals and no forced integer digit, so 0.5 formats as
     * ".5".
     */
    private val df2 = DecimalFormat(".##")

    fun getCurrencyAccordingToMarket(): String {
        val marketPlaceName = MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
        // Any marketplace name not listed falls back to the euro sign.
        return when (marketPlaceName) {
            "melrefen_de",
            "melrefen_at",
            "melrefen_fr" -> {
                EURO_SIGN
            }
            "melrefen_uk" -> {
                ENGLISH_POUND_SIGN
            }
            else -> EURO_SIGN
        }
    }

    fun getPriceAccordingToMarket(price: String, canBeLessZero: Boolean): String {
        var priceString = price

        // Non-positive prices are shown as zero unless negatives are allowed
        if (!canBeLessZero && priceString.toDouble() <= 0) {
            priceString = "0.00"
        }

        var formatterValue = ""
        val priceValue = priceString.toDouble()
        // Germany and France both use German symbols, so 1234.5 gives "1234,50€" because the
        // pattern has no grouping. Austria gives "€1234,50", the UK gives "£1234.50", and any
        // other marketplace gives an empty string.
        when(MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName) {
            "melrefen_de" -> {
                formatterValue = customFormat("#0.00€", Locale.GERMANY, priceValue)
            }
            "melrefen_at" -> {
                formatterValue = customFormat("€#0.00", Locale.GERMANY, priceValue)
            }
            "melrefen_fr" -> {
                formatterValue = customFormat("#0.00€", Locale.GERMANY, priceValue)
            }
            "melrefen_uk" -> {
                formatterValue = customFormat("£#0.00", Locale.UK, priceValue)
            }
        }

        return formatterValue
    }

    fun round(value: Double, precision: Int): Double {
        // For round(2.346, 2), the scale is 100 and Math.round(234.6) is 235, so the result is
        // 2.35. Precision 0 gives a scale of 1 and a whole number.
        val scale = 10.0.pow(precision.toDouble()).toInt()
        return Math.round(value * scale).toDouble() / scale
    }

    fun getPriceInEuroSingBefore(price: String): String {
        var priceStr = ""
        if (!ObjectUtil.isEmpty(price)) {
            // Produces the sign, a space, then the price, e.g. "€ 5"; the pound helper below adds
            // no space and gives "£5".
            priceStr = String.format("%s %s", EURO_SIGN, price)
        }
        return priceStr
    }

    fun getPriceInEuroSingAfter(price: String): String {
        var priceStr = ""
        if (!ObjectUtil.isEmpty(price)) {
            priceStr = String.format("%s %s", price, EURO_SIGN)
        }
        return priceStr
    }


    fun getPriceInEnglishPound(price: String): String {
        var priceStr = ""
        if (!ObjectUtil.isEmpty(price)) {
            priceStr = String.format("%s%s", ENGLISH_POUND_SIGN, price)
        }
        return priceStr
    }


    fun customFormat(pattern: String, locale: Locale, value: Double): String {
        // Builds a new formatter on every call. applyPattern swaps the pattern but keeps the
        // locale's separators.
        val formatter = NumberFormat.getNumberInstance(locale) as DecimalFormat
        formatter.applyPattern(pattern)
        return formatter.format(value)
    }
}
