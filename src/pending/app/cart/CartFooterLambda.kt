/*
 * Composable lambda that shows one of two budget controls using a stored modifier, checked flag
 * and onBudgetUpdate callback. The constructor picks the variant. The (modifier, onBudgetUpdate,
 * checked, changed) order gives variant 0, which shows the consent dialog through CartDialogs. The
 * (checked, onBudgetUpdate, modifier, changed) order gives variant 1, which shows a ColoredSwitch.
 * Both paths pass updateChangedFlags(1) as the change flags.
 */
package app.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cart.ui.CartDialogs
import app.checkout.shipping.ColoredSwitch
import kotlin.jvm.internal.Lambda

internal class CartFooterLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val variant: Int
    val modifier: Modifier
    val onBudgetUpdate: (Boolean) -> Unit
    val checked: Boolean

    constructor(modifier: Modifier, onBudgetUpdate: (Boolean) -> Unit, checked: Boolean, changed: Int) : super(2) {
        variant = 0
        this.modifier = modifier
        this.onBudgetUpdate = onBudgetUpdate
        this.checked = checked
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> CartDialogs.showConsentDialog(updateChangedFlags(1), composer, modifier, onBudgetUpdate, checked)
            else -> ColoredSwitch(updateChangedFlags(1), composer, modifier, onBudgetUpdate, checked)
        }
    }

    constructor(checked: Boolean, onBudgetUpdate: (Boolean) -> Unit, modifier: Modifier, changed: Int) : super(2) {
        variant = 1
        this.checked = checked
        this.onBudgetUpdate = onBudgetUpdate
        this.modifier = modifier
    }
}
