/*
 * Shows a focused text field for uiState.isbn in the manual input sheet. Each call reuses or
 * builds a c1.o_2 requester, wraps it in a focus effect and hands that effect to L0.b_2.f keyed on
 * Unit. It also passes the requester into the field's modifier. Edits go to a ManualInputUpdater,
 * and the placeholder is a ManualInputSheetContent; both are built with kind 0 in the first branch
 * and 1 in the other. Kind 0 uses FocusRequestEffect and a c3_2.a value built with
 * ThemeColors.paletteMint, while other kinds use FocusRequestTask and pass null there.
 */
package app.inbound.manual

import I0.P1_2
import I0.c3_2
import I0.o3_2
import I0.p3_2
import app.theme.Dimens
import app.theme.ThemeColors
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import ui.manualinput.FocusRequestTask
import ui.manualinput.ManualInputUiState

/** Focused text field of the manual input sheet; [kind] selects the styled or the plain variant. */
@Suppress("CyclomaticComplexMethod", "LongMethod")
class ManualInputLayoutLambda(
    @JvmField val uiState: ManualInputUiState,
    @JvmField val model: ManualInputViewModel,
    @JvmField val kind: Int,
) : (L0.l, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: L0.l, changed: Int) {
        // Results of H() are compared with this marker; a match leads to a new value being built
        // and passed to e0.
        val empty = L0.k.a
        val composerImpl = composer as L0.p_2

        when (kind) {
            0 -> {
                // When changed masked with 0xb equals 2 and x() is true, only N() runs, and no
                // requester or field is set up.
                if ((changed and 0xb) == 2 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    // A c1.o_2 is constructed only when H() returns the marker; otherwise the
                    // returned object is cast and used.
                    var remembered = composerImpl.H()
                    if (remembered === empty) {
                        remembered = c1.o_2()
                        composerImpl.e0(remembered)
                    }
                    val requester = remembered as c1.o_2
                    val requesterChanged = composerImpl.g(requester)
                    var effect = composerImpl.H()
                    // A new FocusRequestEffect is built when g(requester) reports true or H()
                    // returns the marker; otherwise the held effect is reused.
                    if (requesterChanged || effect === empty) {
                        effect = FocusRequestEffect(requester, null)
                        composerImpl.e0(effect)
                    }
                    // Moves the focus into the text field once it is composed.
                    L0.b_2.f(composerImpl, Unit, effect as Function2<Any?, Any?, Any?>)

                    val value = uiState.isbn
                    val onValueChange = ManualInputUpdater(model, 0)
                    val modifier = androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.d_2.a, requester)
                    val textStyle = (composerImpl.k(p3_2.a) as o3_2).j
                    // The placeholder is wrapped by T0.d_2.b under a fixed key, the same way the
                    // button content is wrapped in ManualInputItemLambda.
                    val placeholder = T0.d_2.b(composerImpl, 1420603694, ManualInputSheetContent(model, 0))
                    val shape = u0.e_2.a(Dimens.cornerRadius)
                    c3_2.a
                    P1_2.a(
                        value, onValueChange, modifier, false, textStyle, null, null, placeholder, null, null, null,
                        false, 0, 0, shape,
                        c3_2.a(
                            0L, 0L, e1.r_2.e, 0L, 0L, 0L, ThemeColors.paletteMint, 0L, 0L, 0L, 0L,
                            composerImpl, 2147481583,
                        ),
                        composerImpl, 805306368, 0, 2096600,
                    )
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    var remembered = composerImpl.H()
                    if (remembered === empty) {
                        remembered = c1.o_2()
                        composerImpl.e0(remembered)
                    }
                    val requester = remembered as c1.o_2
                    val requesterChanged = composerImpl.g(requester)
                    var effect = composerImpl.H()
                    if (requesterChanged || effect === empty) {
                        effect = FocusRequestTask(requester, null)
                        composerImpl.e0(effect)
                    }
                    // Moves the focus into the text field once it is composed.
                    L0.b_2.f(composerImpl, Unit, effect as Function2<Any?, Any?, Any?>)

                    // Same argument order as kind 0, with null in the slot that takes the c3_2.a
                    // value.
                    P1_2.a(
                        uiState.isbn, ManualInputUpdater(model, 1),
                        androidx.compose.ui.focus.a_2.a(androidx.compose.foundation.layout.d_2.a, requester), false,
                        (composerImpl.k(p3_2.a) as o3_2).j, null, null,
                        T0.d_2.b(composerImpl, -968880916, ManualInputSheetContent(model, 1)), null,
                        null, null, false, 0, 0, u0.e_2.a(Dimens.cornerRadius), null, composerImpl,
                        805306368, 0, 6290904,
                    )
                }
            }
        }
    }
}
