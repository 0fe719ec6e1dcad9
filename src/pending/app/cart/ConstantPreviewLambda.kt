/*
 * Composable lambda for fixed cart visuals. Variant 0 draws the cart icon tinted with
 * ThemeColors.iconTint and skips when the change flags allow it. Any other variant draws
 * CartListHeader with no skip check. Only variant 0 has a shared instance.
 */
package app.cart

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.cart.ui.CartListHeader
import app.icons.cartIcon
import app.theme.ThemeColors
import kotlin.jvm.internal.Lambda

/**
 * Variant 1 always reports arity 2, whatever arity is passed in.
 */
internal class ConstantPreviewLambda(arity: Int, val variant: Int) :
    Lambda<Unit>(if (variant == 1) 2 else arity), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            0 -> {
                if (changed and 11 == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    Icon(cartIcon(), null, null, ThemeColors.iconTint, composer, 3120, 4)
                }
            }
            else -> {
                CartListHeader(composer, updateChangedFlags(1))
            }
        }
    }

    companion object {
        @JvmField
        val instance = ConstantPreviewLambda(2, 0)
    }
}
