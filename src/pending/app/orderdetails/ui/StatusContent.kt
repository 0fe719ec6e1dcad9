/*
 * Shows one of seven composables that take only a modifier, chosen by mode; modes 0 to 5 each pick
 * a fixed target, and any other value falls to IllustrationFooter. Each branch passes a constant
 * flag word through L0.b_2.A instead of the constructor's changedFlags.
 */
package app.orderdetails.ui

import app.cart.ui.CartDialogs
import app.cart.ui.StatusIllustrationsKt
import kotlin.jvm.internal.Lambda
import app.auth.password.EmptyStateComposables
import app.auth.password.OrderScreens
import app.cart.ui.StatusIllustrations

/**
 * Lambda composable condivisa per componenti che ricevono solo un Modifier;
 * [mode] sceglie quale componente mostrare.
 */
class StatusContent(
    changedFlags: Int,
    val mode: Int,
    val modifier: X0.r_2
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val composer = p1 as L0.l
        (p2 as Number).toInt()
        when (mode) {
            // The 7 used by modes 0 and 1 is the 6 that OrderDetailsScreen passes to
            // FashionVoucherBanner with bit 0 set; modes 2 to 6 pass 1.
            0 -> OrderScreens.FashionVoucherBanner(modifier, composer, L0.b_2.A(7))
            1 -> StatusIllustrations.StatusIllustration(modifier, composer, L0.b_2.A(7))
            2 -> EmptyStateComposables.EmptyStateImage(modifier, composer, L0.b_2.A(1))
            3 -> EmptyStateComposables.EmptyStateText(modifier, composer, L0.b_2.A(1))
            4 -> CartDialogs.CartDialogContent(modifier, composer, L0.b_2.A(1))
            5 -> StatusIllustrationsKt.IllustrationHeader(modifier, composer, L0.b_2.A(1))
            else -> StatusIllustrationsKt.IllustrationFooter(modifier, composer, L0.b_2.A(1))
        }
        return Unit
    }
}
