/*
 * Supplies two composable content lambdas chosen by variant. Variant 0 draws a drawable-resource
 * icon with the common help description and the ColorPalette icon tint. Any other variant emits a
 * layout node whose children are a vector help icon and a text label, both using the pre-inbound
 * help string. The vector is built once and kept in the static field f0_2.a, so every instance and
 * call after the first reuses it. The shared instance is variant 0.
 */
package app.inbound.manual

import I0.B0
import I0.g3_2
import I5.I0_2
import I5.L0_2
import I5.f0_2
import J5.X2_2
import androidx.compose.foundation.layout.HorizontalAlignElement
import app.cart.ui.ColorPalette
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import de.melrefen.inbound.R
import kotlin.jvm.internal.Lambda

class HelpOutlineContent(arity: Int, val variant: Int) : Lambda<Unit>(arity), Function2<L0.l, Int, Unit> {

    override fun invoke(composer: L0.l, changed: Int) {
        when (variant) {
            0 -> {
                // The content is skipped when the masked flags equal 2 and x() returns true:
                // changed = 6 gives 6 and 0xb = 2 and can skip, while changed = 3 gives 3 and
                // always draws.
                if ((changed and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // The icon painter and its description are both resolved from resources
                    // through the composer on each non-skipped call.
                    B0.a(I0_2.a(R.drawable.ic_wb_incandescent, 0, composer), L0_2.b(composer, R.string.common_help), null, ColorPalette.iconTint, composer, 3080, 4)
                }
            }
            else -> {
                // Same skip test as variant 0, so both variants skip on the same flag values.
                if ((changed and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val modifier = X0.o_2.a
                    val alignment = X0.c_2.n
                    val element = HorizontalAlignElement(alignment)
                    // The measure policy, key hash, local map and materialized modifier are all
                    // read before X() is called, then written into the node after the
                    // create-or-reuse branch.
                    val measurePolicy = m0.a0_2.a(m0.l.a, X0.c_2.j, composer, 0)
                    val composerImpl = composer as L0.p_2
                    // Emits a column layout node holding the help icon and its label
                    val keyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composer, element)
                    val factory = w1.i_2.b
                    composerImpl.X()
                    // The branch only chooses between passing factory to l and calling h0; the
                    // property writes that follow run in both cases.
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, measurePolicy, w1.i_2.e)
                    L0.b_2.x(composer, localMap, w1.i_2.d)
                    val setKeyHash = w1.i_2.f
                    // The key hash is rewritten only when O is set or when H() no longer matches
                    // keyHash.
                    if (composerImpl.O || composerImpl.H() != keyHash) {
                        R5_2.r(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    L0.b_2.x(composer, materialized, w1.i_2.c)
                    // Builds the help icon vector once and caches it
                    var helpIcon = f0_2.a
                    // The path-building block runs only while f0_2.a is null; after the first
                    // build, later calls skip straight to drawing the cached vector.
                    if (helpIcon == null) {
                        val builder = k1.e_2("AutoMirrored.Filled.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                true, 96)
                        val fillType = k1.G_2.a
                        val fill = e1.N_2(e1.r_2.b)
                        // The commands before each c() call form one group; the four groups are
                        // passed together with the single fill to k1.e_2.a.
                        val path = L4.m_2(1)
                        path.j(11.0f, 18.0f)
                        path.g(2.0f)
                        path.m(-2.0f)
                        path.g(-2.0f)
                        path.m(2.0f)
                        path.c()
                        path.j(12.0f, 2.0f)
                        path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.l(4.48f, 10.0f, 10.0f, 10.0f)
                        path.l(10.0f, -4.48f, 10.0f, -10.0f)
                        path.k(17.52f, 2.0f, 12.0f, 2.0f)
                        path.c()
                        path.j(12.0f, 20.0f)
                        path.e(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.l(3.59f, -8.0f, 8.0f, -8.0f)
                        path.l(8.0f, 3.59f, 8.0f, 8.0f)
                        path.l(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.c()
                        path.j(12.0f, 6.0f)
                        path.e(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                        path.g(2.0f)
                        path.e(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.l(2.0f, 0.9f, 2.0f, 2.0f)
                        path.e(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
                        path.g(2.0f)
                        path.e(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
                        path.e(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                        path.c()
                        k1.e_2.a(builder, path.b, fill)
                        helpIcon = builder.b()
                        f0_2.a = helpIcon
                    }
                    // The icon's description and the label below read the same string resource, so
                    // changing one resource id alone makes them differ.
                    B0.b(helpIcon, L0_2.b(composer, R.string.pre_inbound_help_text), null, 0L, composer, 0, 12)
                    // The padded modifier is derived from the base modifier X0.o_2.a, not from the
                    // alignment element, so the label's modifier does not include that alignment.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(modifier, 4, 0.0f, 0.0f, 0.0f, 14)
                    g3_2.b(L0_2.b(composer, R.string.pre_inbound_help_text), paddedModifier, 0L, X2_2.c(14), L1.u_2.b, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 199728, 0, 131028)
                    // Called only after the icon and label calls, so both are emitted before it;
                    // new children of this node belong above this line.
                    composerImpl.p(true)
                }
            }
        }
    }

    /**
     * The shared instance uses arity 2, matching the two-parameter invoke, and variant 0, so the
     * label variant has to be constructed separately.
     */
    companion object {
        @JvmField
        val instance = HelpOutlineContent(2, 0)
    }
}
