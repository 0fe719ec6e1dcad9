/*
 * Draws one of two small composables for a step index: kind 0 draws a numbered step label, and any
 * other kind draws an edit icon tinted from the current color scheme.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.ColorFilter
import app.auth.password.IconPainterHolder
import app.cart.ui.StepNumberLabel
import app.checkout.shipping.ImageScreens
import androidx.compose.material3.ColorScheme
import app.navigation.ColorSchemeLocal

class TutorialEditButtonLambda(
    val index: Int,
    val flags: Int,
    val kind: Int
) : Function2<Composer?, Int?, Unit> {
    override fun invoke(composer: Composer?, changed: Int?) {
        when (kind) {
            0 -> {
                // Passes the stored flags with the lowest bit set; this branch does not read the
                // changed argument.
                StepNumberLabel(index, updateChangedFlags(flags or 1), (composer as Composer))
            }
            else -> {
                // skip when the inputs did not change
                if (((changed as Int) and 11) == 2 && (composer as Composer).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Shifts the stored flags right by three and keeps bits 1 to 3 as the
                    // painter's changed mask, e.g. flags 48 gives 6.
                    val painter = IconPainterHolder.rememberPainter(index, (flags shr 3) and 14, composer as Composer)
                    val colors = (composer as Composer).consume(ColorSchemeLocal) as ColorScheme
                    ImageScreens.ImageWithBadge(
                        painter, "edit", null, null, null, 0f,
                        ColorFilter.tint(colors.contentColor),
                        composer, 56, 60
                    )
                }
            }
        }
    }
}
