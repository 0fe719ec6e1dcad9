/*
 * Composable lambda that shows status for the stored cart type. Variant 0 renders StatusCard, and
 * any other variant renders StatusScreen; both receive updateChangedFlags(1).
 */
package app.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cart.ui.StatusCard
import app.cart.ui.StatusScreen
import kotlin.jvm.internal.Lambda

internal class CartTypeLambda(val cartType: CartType, changed: Int, val variant: Int) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> StatusCard(cartType, composer, updateChangedFlags(1))
            else -> StatusScreen(cartType, composer, updateChangedFlags(1))
        }
    }
}
