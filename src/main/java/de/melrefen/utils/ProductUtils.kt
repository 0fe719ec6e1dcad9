/*
 * Sums cart item prices that are stored as strings. One method formats the sum for display, with
 * an optional bonus code value added, and the other tests the sum against a minimum order amount.
 * Both repeat the same loop and round to two decimals through CurrencyFormatter.
 */
package de.melrefen.utils

import de.melrefen.data.remote.dto.cart.BonusCode
import de.melrefen.data.remote.dto.cart.Item

@Suppress("UnnecessaryVariable")
object ProductUtils {

    fun totalCartPriceFormatted(
        products: MutableList<Item>,
        bonusCode: BonusCode?
    ): String {
        var total = 0.0
        if (!ObjectUtil.isEmptyList(products)) {
            for (i in 0 until products.size) {
                try {
                    if (!ObjectUtil.isNull(products[i]) && !ObjectUtil.isNull(products[i].price)) {
                        val currentPrice =
                            if (ObjectUtil.isEmpty(products[i].price)) "0.0" else products[i].price!!
                        total += (currentPrice.toDouble())
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        if (!ObjectUtil.isNull(bonusCode)) {
            if (!ObjectUtil.isEmpty(bonusCode?.value)) {
                // The bonus value is added, so its sign decides whether it raises or lowers the
                // total.
                total = total.plus(bonusCode?.value!!.toDouble())
            }
        }

        total = CurrencyFormatter.round(total, 2)
        // The rounded Double's toString form is what getPriceAccordingToMarket receives.
        val totalFormatted = total.toString()

        return CurrencyFormatter.getPriceAccordingToMarket(totalFormatted, false)
    }

    fun isCartPriceAccepted(products: MutableList<Item>, minAmount: Double): Boolean {
        var total = 0.0
        if (!ObjectUtil.isEmptyList(products)) {
            for (i in 0 until products.size) {
                try {
                    if (!ObjectUtil.isNull(products[i]) && !ObjectUtil.isNull(products[i].price)) {
                        val currentPrice =
                            if (ObjectUtil.isEmpty(products[i].price)) "0.0" else products[i].price!!
                        total += (currentPrice.toDouble())
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }

        total = CurrencyFormatter.round(total, 2)

        val isPriceAccepted: Boolean
        // No bonus code applies here, and a total equal to minAmount is accepted.
        isPriceAccepted = total >= minAmount.toDouble()
        return isPriceAccepted
    }
}
