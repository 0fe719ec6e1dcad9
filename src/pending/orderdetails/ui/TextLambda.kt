/*
 * Composable text slot that takes the composer and the changed flags. Kind 0 draws full-width
 * padded text, using a larger body style when selected. Any other kind draws label text in the
 * theme text colour, bold when selected. Both skip when nothing changed and the composer is
 * skipping.
 */
package orderdetails.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.auth.password.StringResources
import app.theme.Dimens
import app.theme.AppText
import app.theme.LocalAppColors
import app.theme.LocalAppTypography

internal class TextLambda(private val kind: Int, private val textRes: Int, private val selected: Boolean) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        when (kind) {
            0 -> {
                // Skips only when the masked flags equal 2. For example, changed 2 skips, while 3
                // has the force bit set and redraws.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = StringResources.string(composer, textRes)
                    val modifier = Modifier.fillMaxWidth().padding(Dimens.contentPadding)
                    val style: TextStyle
                    // Each style branch reads typography inside its own replace group, so toggling
                    // selected swaps groups instead of mixing slots.
                    if (selected) {
                        composer.startReplaceGroup(145767929)
                        style = composer.consume(LocalAppTypography).bodyLarge
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(145767992)
                        style = composer.consume(LocalAppTypography).bodyMedium
                        composer.endReplaceGroup()
                    }
                    // The modifier gives full width and the same padding on every side; the other
                    // style arguments stay at defaults.
                    AppText(text, modifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 65532)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // String lookup sits in its own replace group before the text is drawn.
                    composer.startReplaceGroup(-1027877957)
                    val text = StringResources.string(composer, textRes)
                    composer.endReplaceGroup()
                    // No modifier is passed. Colour comes from the theme, and labelMedium is
                    // copied with only its font weight changed by selected.
                    AppText(text, null, composer.consume(LocalAppColors).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer.consume(LocalAppTypography).labelMedium.copy(fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal),
                        composer, 0, 0, 65530)
                }
            }
        }
        return Unit
    }
}
