/*
 * Wraps one text value in a two-argument composable lambda whose kind field picks what to draw.
 * Kinds 0 to 2 call the password and QR code text composables, kind 3 draws a Text itself, and any
 * other kind shows ChatbotWebView. Every delegating kind forwards changed with its lowest bit set.
 */
package app.ui.screens3

import app.auth.password.PasswordComposablesKt
import app.auth.password.QrCodeComposablesKt
import app.cart.ui.ChatbotWebViewKt
import app.cart.ui.ColorPalette
import androidx.compose.material3.ColorScheme
import app.navigation.ColorSchemeLocal
import androidx.compose.material3.Text
import font.FontWeight
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import runtime.ComposerUtils

class ContentLambda(
    val text: String,
    val changed: Int,
    val kind: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Only kind 3 reads i. The other kinds ignore it and build their flags from the stored changed
     * value instead.
     */
    override fun invoke(c: Composer, i: Int) {
        when (kind) {
            0 -> PasswordComposablesKt.PasswordText(text, c, ComposerUtils.updateChangedFlags(changed or 1))
            1 -> QrCodeComposablesKt.QrCodeText(text, c, ComposerUtils.updateChangedFlags(changed or 1))
            2 -> QrCodeComposablesKt.QrCodeCaption(text, c, ComposerUtils.updateChangedFlags(changed or 1))
            3 -> {
                // Skips recomposition when the arguments are unchanged
                if ((i and 0xb) == 2 && (c as ComposerImpl).skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The composer must be a ComposerImpl for this cast. The color is field b of
                    // the ColorScheme provided through LocalColorScheme, so it follows whatever
                    // scheme an enclosing provider sets.
                    val color = ((c as ComposerImpl).consume(ColorSchemeLocal.LocalColorScheme) as ColorScheme).b
                    // Only the bits of changed under the 0xe mask are forwarded, merged with fixed
                    // flags. The call also passes ColorPalette.sp(19) and FontWeight.d.
                    Text(
                        text,
                        null,
                        color,
                        ColorPalette.sp(19),
                        FontWeight.d,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        c,
                        (changed and 0xe) or 0x30c00,
                        0,
                        131026
                    )
                }
            }
            else -> ChatbotWebViewKt.ChatbotWebView(text, c, ComposerUtils.updateChangedFlags(changed or 1))
        }
    }
}
