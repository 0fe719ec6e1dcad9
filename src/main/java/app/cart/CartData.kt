/*
 * Holds cart items, a minimum order value and an optional voucher. Each amount is recomputed from
 * the item prices on every call, so an empty cart totals zero.
 */
package app.cart

import app.orders.model.PaymentInfo
import app.presentation.EuroPrice
import java.math.BigDecimal

data class CartData(
    val items: List<CartItem> = emptyList(),
    val minAmount: EuroPrice = EuroPrice(BigDecimal.ZERO),
    val voucher: PaymentInfo? = null
) {
    fun totalAmount(): EuroPrice {
        return EuroPrice(items.sumOf { it.price.value })
    }

    /**
     * The result turns negative once the total passes the minimum: a minimum of 20 with a total of
     * 15 gives 5, and with a total of 25 gives -5.
     */
    fun remainingAmount(): EuroPrice {
        return EuroPrice(minAmount.value - totalAmount().value)
    }

    /**
     * The comparison is strict, so a total equal to the minimum is not below it.
     */
    fun isBelowMinAmount(): Boolean {
        return totalAmount().value < minAmount.value
    }

}
