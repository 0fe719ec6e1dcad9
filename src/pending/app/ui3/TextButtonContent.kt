package app.ui3

import app.theme.Dimens

/**
 * Content of a text button: an optional leading icon followed by the label.
 *
 * [changedFlags] are the changed flags of the enclosing composable; the parts for
 * the icon and the label are passed on to their calls.
 */
public class TextButtonContent(
    private val iconRes: Int?,
    private val changedFlags: Int,
    private val label: String,
    private val multiline: Boolean
) : (m0.c0_2, L0.l, Int) -> Unit {
    /**
     * Rendered inside a row scope; changed carries the skip flags for this call.
     */
    override fun invoke(rowScope: m0.c0_2, composer: L0.l, changed: Int) {
        val composerImpl = composer as L0.p_2
        // Nothing changed and the composer may skip: keep the previous content.
        if ((changed and 0x51) == 16 && composerImpl.x()) {
            composerImpl.N()
            return
        }
        // The icon sits in its own replaceable group so its presence can change between calls
        // without shifting the label's slots.
        composerImpl.U(-2016709126)
        if (iconRes != null) {
            K5.i0_2.a(
                I5.I0_2.a(iconRes, (changedFlags shr 9) and 0xe, composerImpl),
                null,
                androidx.compose.foundation.layout.a_2.q(X0.o_2.a, 0.0f, 0.0f, Dimens.iconSpacing, 0.0f, 11),
                null,
                null,
                0.0f,
                null,
                composerImpl,
                440,
                120
            )
        }
        // Closes the group opened before the icon, whether or not an icon was drawn.
        composerImpl.p(false)
        val color = (composerImpl.k(I0.T_2.a) as I0.Q_2).f
        // Multiline labels use text align 5 and no line limit, single-line labels use text align 3.
        val textAlign = S1.k(if (multiline) 5 else 3)
        // Int.MAX_VALUE means no line limit.
        val maxLines = if (multiline) Int.MAX_VALUE else 1
        val style = H1.L_2.a(
            (composerImpl.k(I0.p3_2.a) as I0.o3_2).n,
            0L,
            0L,
            L1.u_2.j,
            null,
            0L,
            0L,
            null,
            null,
            16777211
        )
        // Bits 6 and up of changedFlags hold the label's change state, passed on as the text
        // call's first slot.
        I0.g3_2.b(
            label, null,
            color,
            0L,
            null,
            0L,
            null,
            textAlign,
            0L,
            0,
            false,
            maxLines,
            0,
            null,
            style,
            composerImpl,
            (changedFlags shr 6) and 0xe,
            0,
            56826
        )
    }
}
