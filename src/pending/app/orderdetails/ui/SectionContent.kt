/*
 * Wraps one of three composable calls in a two-argument function object: mode 0 targets
 * OrderScreens.PayoutOption, mode 1 CartItems.CartItemRow and any other mode m0.d_2.a. All three
 * take four values, the composer, a flag word and a trailing int, so owner, target, enabled and
 * action are cast differently in each branch, while position is passed as it is.
 */
package app.orderdetails.ui

import app.cart.CartItem
import app.cart.CartType
import app.cart.ui.CartItems
import kotlin.jvm.internal.Lambda
import app.orders.model.DecisionData
import app.auth.password.OrderScreens

/**
 * Lambda composable condivisa; [mode] sceglie il contenuto:
 * 0 = opzione di pagamento, 1 = riga del carrello, altrimenti Box.
 */
class SectionContent(
    val owner: Any?,
    val target: Any?,
    val enabled: Boolean,
    val action: Function<*>,
    val changedFlags: Int,
    val position: Int,
    val mode: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as L0.l
        (p2 as Number).toInt()
        // Computed before the branch, so every mode gets changedFlags with bit 0 set before
        // L0.b_2.A is applied; e.g. 70 becomes 71.
        val changed = L0.b_2.A(changedFlags or 1)
        when (mode) {
            0 -> OrderScreens.PayoutOption(
                owner as X0.r_2,
                target as DecisionData,
                enabled,
                action as Function0<Unit>,
                composer,
                changed,
                position
            )
            1 -> CartItems.CartItemRow(
                owner as CartType,
                target as CartItem,
                enabled,
                action as Function1<Any?, Unit>,
                composer,
                changed,
                position
            )
            else -> m0.d_2.a(
                owner as X0.r_2,
                target as X0.e_2,
                enabled,
                action as T0.c_2,
                composer,
                changed,
                position
            )
        }
        return Unit
    }
}
