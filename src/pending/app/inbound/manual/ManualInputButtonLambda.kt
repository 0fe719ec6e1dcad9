/*
 * Draws one composable slot chosen by kind. Kind 0 and unlisted kinds such as 5 draw a keypad key:
 * an icon for the label "delete", and the label as text otherwise. Kind 2 lays out a column with
 * BannerKt.Banner and a trailing child, and kinds 3 and 4 hand the label to DetailTitle or
 * DetailDescription. In every branch, flags is shifted or masked into the changed argument of the
 * inner call.
 */
package app.inbound.manual

import I0.g3_2
import I0.o3_2
import I0.p3_2
import I5.I0_2
import I5.L0_2
import J5.X2_2
import K5.i0_2
import K5.j0_2
import app.auth.password.DetailTitle
import app.cart.ui.DetailDescription
import com.braze.jetpackcompose.banners.BannerKt
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2

/** Button contents, banner column and detail contents; [kind] selects the variant. */
class ManualInputButtonLambda(
    @JvmField val label: String,
    @JvmField val flags: Int,
    @JvmField val kind: Int,
) : (Any?, L0.l, Int) -> Unit {

    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    override fun invoke(receiver: Any?, composer: L0.l, changed: Int) {
        val composerImpl = composer as L0.p_2

        when (kind) {
            0 -> {
                // When changed masked with 0x51 equals 16 and x() returns true, only N() is called
                // and nothing is drawn; every branch except kind 2 opens with this same test.
                if ((changed and 0x51) == 16 && composerImpl.x()) {
                    composerImpl.N()
                } else if (label == "delete") {
                    composerImpl.U(-1566886616)
                    val icon = I0_2.a(2131231010, 0, composerImpl)
                    val description = L0_2.b(composerImpl, 2131886354)
                    val tint = (composerImpl.k(I0.T_2.a) as I0.Q_2).b
                    // The icon tint is the I0.Q_2.b color wrapped by e1.l(5, ...); the default
                    // branch passes null in this place.
                    i0_2.a(icon, description, null, null, null, 0.0f, e1.l(5, tint), composerImpl, 8, 60)
                    composerImpl.p(false)
                } else {
                    composerImpl.U(-1566886205)
                    val fontSize = X2_2.c(20)
                    val color = (composerImpl.k(I0.T_2.a) as I0.Q_2).b
                    // Shifts the caller's bits into place and adds 0xc00: for flags 0x18, 0x18 shr
                    // 3 is 3, masking with 0xe gives 2, so textChanged is 0xc02.
                    val textChanged = flags shr 3 and 0xe or 0xc00
                    g3_2.b(
                        label, null, color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, textChanged, 0, 131058,
                    )
                    composerImpl.p(false)
                }
            }
            1 -> {
                if ((changed and 0x51) == 16 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    val colorLocal = I0.T_2.a
                    val color = (composerImpl.k(colorLocal) as I0.Q_2).a
                    val style = (composerImpl.k(p3_2.a) as o3_2).m
                    // Uses a shift of 6 and adds no bits, so flags 0x80 gives 2.
                    val textChanged = flags shr 6 and 0xe
                    g3_2.b(
                        label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, textChanged, 0, 65530,
                    )
                }
            }
            2 -> {
                val padding = receiver as m0.T_2
                // With the 0xe bits clear, the receiver's state is folded in as 4 when g(padding)
                // is true and 2 otherwise. For changed 0 and g true, dirty is 4; 4 and 0x5b is 0,
                // not 18, so the column is built.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if (composerImpl.g(padding)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    val modifierCompanion = X0.o_2.a
                    val modifier = j0_2.b(
                        androidx.compose.foundation.layout.a_2.l(modifierCompanion, padding),
                        j0_2.a(composer),
                    ).c(androidx.compose.foundation.layout.d_2.c)
                    val measurePolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composer, 0)
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composer, modifier)
                    val nodeFactory = w1.i_2.b
                    // X() is matched by p(true) after the banner; l(nodeFactory) runs while O is
                    // true, and h0() runs otherwise.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, measurePolicy, w1.i_2.e)
                    L0.b_2.x(composer, localMap, w1.i_2.d)
                    val setKeyHash = w1.i_2.f
                    // R5_2.r writes the hash only when O is true or H() differs from the hash read
                    // before X().
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        R5_2.r(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    L0.b_2.x(composer, materialized, w1.i_2.c)
                    BannerKt.Banner(label, null, composer, flags and 0xe, 2)
                    // After the banner comes an m0.d_2.b child whose modifier passes 50 to d_2.d,
                    // the same call the keypad buttons use.
                    m0.d_2.b(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 50))
                    composerImpl.p(true)
                }
            }
            3 -> {
                if ((changed and 0x51) == 16 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    DetailTitle(label, composer, flags and 0xe)
                }
            }
            4 -> {
                if ((changed and 0x51) == 16 && composerImpl.x()) {
                    composerImpl.N()
                } else {
                    DetailDescription(label, composer, flags and 0xe)
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composerImpl.x()) {
                    composerImpl.N()
                } else if (label == "delete") {
                    composerImpl.U(1834883605)
                    i0_2.a(
                        I0_2.a(2131231010, 0, composerImpl), L0_2.b(composerImpl, 2131886354), null, null, null,
                        0.0f, null, composerImpl, 8, 124,
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.U(1834883873)
                    val fontSize = X2_2.c(20)
                    val color = (composerImpl.k(I0.T_2.a) as I0.Q_2).b
                    val textChanged = flags shr 3 and 0xe or 0xc00
                    g3_2.b(
                        label, null, color, fontSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composerImpl, textChanged, 0, 131058,
                    )
                    composerImpl.p(false)
                }
            }
        }
    }
}
