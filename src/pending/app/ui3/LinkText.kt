/*
 * Draws text in which each link's substring takes a link style, and passes clicks to CaptureLambda
 * together with the links. LinkTextContent resolves the defaults from bits of defaults and builds
 * one style range per link. It then draws the annotated text and registers a LinkTextLambda that
 * redraws with the same arguments.
 */
package app.ui3

import app.theme.ThemeColors
import app.ui2.CaptureLambda

internal object LinkText {
    @JvmField
    val defaultStyle = H1.L_2(
        ThemeColors.linkTextBase,
        J5.X2_2.c(11),
        L1.u_2.c,
        null,
        J5.X2_2.b(0.8),
        0,
        J5.X2_2.c(14),
        null,
        16646008
    )

    /**
     * Shows [text] with every [Hyperlink.text] of [links] styled as a link.
     * Bits of [defaults] mark the arguments whose default is used.
     */
    fun LinkTextContent(
        text: String,
        modifier: X0.r_2?,
        textStyle: H1.L_2?,
        textDecoration: S1.l?,
        color: Long,
        fontWeight: L1.u_2?,
        links: List<Hyperlink>,
        composer: L0.l,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as L0.p_2
        composerImpl.V(-1708938707)
        // Bits 4, 8, 0x10 and 0x20 pick the defaults for the style, decoration, color and weight.
        val style = if ((defaults and 4) != 0) defaultStyle else textStyle
        val decoration = if ((defaults and 8) != 0) null else textDecoration
        var linkColor = color
        var textFlags = changed
        if ((defaults and 0x10) != 0) {
            linkColor = (composerImpl.k(I0.T_2.a) as I0.Q_2).b
            // When the color comes from the theme, bits 0xe000 are cleared from the flags passed
            // on.
            textFlags = changed and 0xe000.inv()
        }
        val weight = if ((defaults and 0x20) != 0) L1.u_2.f else fontWeight
        val linkTexts = links.map { it.text }
        composerImpl.U(1963351835)
        val ranges = linkTexts.map { linkText ->
            val startIndex = text.indexOf(linkText)
            H1.e_2(
                H1.D_2(linkColor, 0L, weight, null, null, null, null, 0L, null, null, null, 0L, decoration, null, 61434),
                startIndex,
                linkText.length + startIndex
            )
        }
        composerImpl.p(false)
        v0.S_2.e(
            H1.g_2(4, text, ranges),
            modifier,
            style,
            false,
            0,
            0,
            null,
            CaptureLambda(links, 4, text),
            composerImpl,
            textFlags and 0x3f0,
            120
        )
        // With no recompose scope nothing is registered. Otherwise the replay gets the resolved
        // values together with the original changed and defaults bits.
        val scope = composerImpl.r() ?: return
        scope.d = LinkTextLambda(text, modifier, style, decoration, linkColor, weight, links, changed, defaults)
    }
}
