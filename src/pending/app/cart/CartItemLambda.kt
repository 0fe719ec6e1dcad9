/*
 * Three-argument lambda with two roles picked by constructor. Built from (enabled, cartData), it
 * is lazy-list item content: it shows the cart list header and, when enabled, the cart total and
 * the voucher count. Built from (onClick, enabled), it is a modifier step: it remembers a
 * HandleDrawLambda and returns a_2.b applied to the incoming modifier and that block.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2
import app.cart.ui.CartListHeader
import app.checkout.shipping.CounterScreens
import app.checkout.shipping.PriceScreens
import app.selection.HandleDrawLambda
import app.selection.LocalHandleColors
import kotlin.jvm.internal.Lambda

internal class CartItemLambda : Lambda<Any>, Function3<Any?, Any?, Any?, Any> {
    val variant: Int
    val payload: Any
    val enabled: Boolean

    constructor(onClick: () -> Unit, enabled: Boolean) : super(3) {
        variant = 1
        payload = onClick
        this.enabled = enabled
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (variant) {
            0 -> {
                val lazyItemScope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changed = (p3 as Number).toInt()
                // The header, price and voucher row are skipped together when the change flags
                // allow it and the composer is skipping.
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    CartListHeader(composer, 0)
                    if (enabled) {
                        val cartData = payload as CartData
                        PriceScreens(cartData.totalAmount(), composer, 8)
                        // The voucher value is parsed as a whole number. A missing voucher, a null
                        // value or text such as "15.5" gives 0, while "15" gives 15.
                        val voucherAmount = cartData.voucher?.value?.toIntOrNull() ?: 0
                        CounterScreens(voucherAmount, 0, composer, null)
                    }
                }
                return Unit
            }
            else -> {
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // This group must be closed by endReplaceGroup before the result is returned, as
                // done below.
                composer.startReplaceGroup(-196777734)
                val handleColor = composer.consume(LocalHandleColors).handleColor
                @Suppress("UNCHECKED_CAST")
                val onClick = payload as () -> Unit
                // Using the non-short-circuit or runs composer.changed for all three inputs every
                // time, which keeps the slot reads in the same order on every composition.
                val inputsChanged = composer.changed(handleColor) or composer.changed(onClick) or composer.changed(enabled)
                // Draw block is remembered until colour, callback or flag change
                var drawBlock = composer.rememberedValue()
                if (inputsChanged || drawBlock == Composer.Empty) {
                    drawBlock = HandleDrawLambda(handleColor, onClick, enabled)
                    composer.updateRememberedValue(drawBlock)
                }
                val result = a_2.b(modifier, drawBlock as Function1<*, *>)
                composer.endReplaceGroup()
                return result
            }
        }
    }

    constructor(enabled: Boolean, cartData: CartData) : super(3) {
        variant = 0
        this.enabled = enabled
        payload = cartData
    }
}
