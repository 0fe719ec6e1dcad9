/*
 * Draws one of nine composable bodies, chosen by kind, from the captured value arg and the int
 * arg2. Kinds 0, 1, 4 and 5 first test the changed bits and may only call N(). Kinds 2, 3 and 6
 * pass arg to a view function with flags A(arg2 or 1). Kinds 7, 8 and the else branch find an
 * interval by the index arg2 and call its content with an index local to that interval.
 * ScanSectionLambda builds kind 0 with its action and flags, so arg2 there carries the caller's
 * changed bits.
 */
package app.inbound.manual

import I0.B0
import I0.d2_2
import I0.g3_2
import I0.o3_2
import I0.p3_2
import I5.I0_2
import I5.L0_2
import K5.L4_2
import K5.e0_2
import K5.i0_2
import androidx.compose.runtime.Composer
import app.common.InfoBannerLocals
import app.common.InfoBannerState
import app.common.InfoText
import app.common.LinkHandlerLocals
import app.common.SectionData
import app.common.TextLink
import app.components.FormComponents
import app.components.SectionViews
import app.details.ItemDetails
import app.input.InputState
import app.screens.DetailsViews
import app.screens.SummaryViews
import app.summary.SummaryData
import app.tabs.IconItem
import app.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import kotlin.jvm.internal.Lambda

/** Composable lambdas of several screens; [kind] selects which body runs. */
class ScanComposableLambda(
    @JvmField val arg: Any?,
    @JvmField val arg2: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Fixes kind to 1, so the onClick passed here becomes arg for the bordered-button body, and
     * arg2 feeds that body's flag arithmetic.
     */
    constructor(onClick: () -> Unit, arg2: Int) : this(onClick, arg2, 1)

    /**
     * Nothing ties kind to the type of arg at construction. Each branch casts arg to its own type,
     * so pairing a kind with the wrong arg ends in a ClassCastException when invoke runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only the values 0 to 8 have named branches; any other kind, negative ones included,
        // takes the else branch and casts arg to r0.u_2.
        when (kind) {
            0 -> {
                // If changed masked with 0xB equals 2 and x() returns true, only N() runs and
                // nothing is emitted. For example, changed = 2 passes the mask test, while changed
                // = 3 gives 3 and goes to the else branch.
                if ((changed and 0xB) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val bannerLocal = InfoBannerLocals.state
                    val composerImpl = composer as L0.p_2
                    // The banner local must hold an InfoBannerState, or this cast throws before
                    // anything is drawn.
                    val bannerState = composerImpl.k(bannerLocal) as InfoBannerState
                    val onLinkClick = composerImpl.k(LinkHandlerLocals.handler) as (Any?) -> Unit
                    val showsAction = bannerState.showAction
                    val modifier = X0.o_2.a
                    // showAction picks one of two layouts. Each is wrapped in U with its own key
                    // and a closing p(false), so the button branch and the text branch never share
                    // a key.
                    if (showsAction) {
                        composerImpl.U(1760446325)
                        val verticalPadding = Dimens.verticalPadding
                        // The modifier is padded with contentPadding and verticalPadding, then
                        // chained with d_2.a, then passed through d_2.d with 50f.
                        val buttonModifier = androidx.compose.foundation.layout.d_2.d(
                            androidx.compose.foundation.layout.a_2.n(modifier, Dimens.contentPadding, verticalPadding)
                                .c(androidx.compose.foundation.layout.d_2.a),
                            50f,
                        )
                        val border = e0_2.a(1f, e1.r_2.e)
                        val shape = u0.e_2.a(10.0f)
                        val content = ScanComposables.buttonContent
                        // Infix and, or and shr bind left to right, so this reads ((arg2 shr 12)
                        // and 0xe) or 0x30180000. For example, arg2 = 0x6000 gives 6, then 6, then
                        // 0x30180006.
                        val flags = (arg2 shr 12) and 0xe or 0x30180000
                        // In kind 0, arg must be a d3.p_2; ScanSectionLambda supplies it as its
                        // action.
                        d2_2.g(arg as d3.p_2, buttonModifier, false, shape, null, border, null, content, composerImpl, flags)
                        composerImpl.p(false)
                    } else {
                        composerImpl.U(1760447182)
                        // The message is filled with the string form of bannerState.detail as its
                        // single format argument.
                        val message = L0_2.a(2131886784, arrayOf<Any>(bannerState.detail.toString()), composerImpl)
                        val verticalPadding = Dimens.verticalPadding
                        val textModifier = androidx.compose.foundation.layout.a_2.n(modifier, Dimens.contentPadding, verticalPadding)
                            .c(androidx.compose.foundation.layout.d_2.a)
                        // The style starts from the l_2 field of the typography local, and its
                        // colour is the b field of the colour-scheme local. The same b value is
                        // read again as textColor.
                        val baseStyle = (composerImpl.k(p3_2.a) as o3_2).l_2
                        val colorSchemeLocal = I0.T_2.a
                        val textStyle = H1.L_2.a(
                            baseStyle, (composerImpl.k(colorSchemeLocal) as I0.Q_2).b, 0L, null, null, 0L, 0L, null, null,
                            16744446,
                        )
                        val textAlign = S1.l.c
                        val textColor = (composerImpl.k(colorSchemeLocal) as I0.Q_2).b
                        val fontWeight = L1.u_2.c
                        val linkLabel = L0_2.b(composerImpl, 2131886783)
                        // The action object is stored with e0 and read back through H(). A new
                        // ScanActionLambda is built only when g(onLinkClick) returns true or the
                        // stored value is L0.k.a. Otherwise the same action instance is reused on
                        // later invocations.
                        val handlerChanged = composerImpl.g(onLinkClick)
                        var action = composerImpl.H()
                        if (handlerChanged || action === L0.k.a) {
                            action = ScanActionLambda(onLinkClick, 0)
                            composerImpl.e0(action)
                        }
                        val onClick = action as () -> Unit
                        // The link list built by L4_2.b holds exactly one TextLink, pairing the
                        // label with the cached action.
                        InfoText.textWithLinks(
                            message, textModifier, textStyle, textAlign, textColor, fontWeight,
                            L4_2.b(TextLink(linkLabel, onClick)), composerImpl, 199680, 0,
                        )
                        composerImpl.p(false)
                    }
                }
            }
            1 -> {
                if ((changed and 0xB) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // Builds two nested nodes. The outer one is laid out by v_2.a and materialised
                    // with d_2.a. The inner one is padded by contentPadding and laid out by
                    // a0_2.a. The bordered button sits inside the inner node.
                    val modifier = X0.o_2.a
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    val horizontalAlignment = X0.c_2.n
                    val outerPolicy = m0.v_2.a(m0.l.d, horizontalAlignment, composer, 54)
                    val composerImpl = composer as L0.p_2
                    val outerHash = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerModifier = X0.a_2.c(composer, fillMaxWidth)
                    val constructor = w1.i_2.b
                    // Every node here follows the same order: X(), then l(constructor) when O is
                    // true, otherwise h0(), then the policy, locals, hash and modifier setters.
                    // Changing this order would misalign the node's setters.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = w1.i_2.e
                    L0.b_2.x(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = w1.i_2.d
                    L0.b_2.x(composer, outerLocals, setLocals)
                    val setHash = w1.i_2.f
                    // The hash setter runs only when O is true or the stored H() value differs
                    // from the hash P captured before X(). In every other case that write is
                    // skipped.
                    if (composerImpl.O || composerImpl.H() != outerHash) {
                        R5_2.r(outerHash, composerImpl, outerHash, setHash)
                    }
                    val setModifier = w1.i_2.c
                    L0.b_2.x(composer, outerModifier, setModifier)
                    val innerModifier = androidx.compose.foundation.layout.a_2.m(modifier, Dimens.contentPadding).c(fillMaxWidth)
                    val innerPolicy = m0.a0_2.a(m0.l.e, X0.c_2.l, composer, 54)
                    val innerHash = composerImpl.P
                    val innerLocals = composerImpl.m()
                    val innerMaterialized = X0.a_2.c(composer, innerModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, innerPolicy, setMeasurePolicy)
                    L0.b_2.x(composer, innerLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != innerHash) {
                        R5_2.r(innerHash, composerImpl, innerHash, setHash)
                    }
                    L0.b_2.x(composer, innerMaterialized, setModifier)
                    val label = L0_2.b(composer, 2131886489)
                    val colorSchemeLocal = I0.T_2.a
                    val border = e0_2.a(2f, ((composer as L0.p_2).k(colorSchemeLocal) as I0.Q_2).f)
                    // This reads ((arg2 shr 3) and 0xe) or 0x30. For example, arg2 = 0x10 gives 2,
                    // then 2, then 0x32.
                    val flags = (arg2 shr 3) and 0xe or 0x30
                    FormComponents.borderedButton(arg as () -> Unit, fillMaxWidth, label, null, false, border, composer, flags, 56)
                    // The two p(true) calls close the inner node first and then the outer one,
                    // mirroring the order in which they were opened.
                    composerImpl.p(true)
                    composerImpl.p(true)
                }
            }
            2 -> {
                // Bit 0 is forced on before A is applied. For example, arg2 = 0 and arg2 = 1 both
                // reach A as 1.
                val flags = L0.b_2.A(arg2 or 1)
                DetailsViews.details(arg as ItemDetails, composer, flags)
            }
            3 -> {
                val flags = L0.b_2.A(arg2 or 1)
                SummaryViews.summary(arg as SummaryData, composer, flags)
            }
            4 -> {
                if ((changed and 0xB) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // One outer node holds a header node of size 200f with two images, then a
                    // title, a subtitle, the d_2.b call with x_2.b(modifier, 1.0f), and an input
                    // field bound to arg.
                    val modifier = X0.o_2.a
                    val outerPolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composer, 0)
                    val composerImpl = composer as L0.p_2
                    val outerHash = composerImpl.P
                    val outerLocals = composerImpl.m()
                    val outerModifier = X0.a_2.c(composer, modifier)
                    val constructor = w1.i_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = w1.i_2.e
                    L0.b_2.x(composer, outerPolicy, setMeasurePolicy)
                    val setLocals = w1.i_2.d
                    L0.b_2.x(composer, outerLocals, setLocals)
                    val setHash = w1.i_2.f
                    if (composerImpl.O || composerImpl.H() != outerHash) {
                        R5_2.r(outerHash, composerImpl, outerHash, setHash)
                    }
                    val setModifier = w1.i_2.c
                    L0.b_2.x(composer, outerModifier, setModifier)
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    // The header modifier is d_2.d applied to d_2.a with 200f; its policy comes
                    // from q_2.d with c_2.a and false.
                    val headerModifier = androidx.compose.foundation.layout.d_2.d(fillMaxWidth, 200f)
                    val headerPolicy = m0.q_2.d(X0.c_2.a, false)
                    val headerHash = composerImpl.P
                    val headerLocals = composerImpl.m()
                    val headerMaterialized = X0.a_2.c(composer, headerModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, headerPolicy, setMeasurePolicy)
                    L0.b_2.x(composer, headerLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != headerHash) {
                        R5_2.r(headerHash, composerImpl, headerHash, setHash)
                    }
                    L0.b_2.x(composer, headerMaterialized, setModifier)
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    // The first image fills the width through d_2.a, aligned by c_2.h. The second
                    // is padded by contentPadding and placed with boxScope.a and c_2.e, so it is
                    // drawn over the first.
                    i0_2.a(I0_2.a(2131230854, 0, composer), null, fillMaxWidth, X0.c_2.h, u1.i_2.a, 0.0f, null, composer, 28088, 96)
                    val foreground = I0_2.a(2131231159, 0, composer)
                    val padding = Dimens.contentPadding
                    i0_2.a(
                        foreground, null, boxScope.a(androidx.compose.foundation.layout.a_2.m(modifier, padding), X0.c_2.e), null, null,
                        0.0f, null, composer, 56, 120,
                    )
                    // This p(true) closes only the header node; the outer node stays open until
                    // the last p(true) of this branch.
                    composerImpl.p(true)
                    val title = L0_2.b(composer, 2131887221)
                    // The title is padded by contentPadding on three sides and 0.0f on the
                    // remaining one, with 8 as the last argument.
                    val titleModifier = androidx.compose.foundation.layout.a_2.q(modifier, padding, padding, padding, 0.0f, 8)
                    val typographyLocal = p3_2.a
                    val typographyOwner = composer as L0.p_2
                    val titleStyle = (typographyOwner.k(typographyLocal) as o3_2).j
                    g3_2.b(
                        title, titleModifier, 0L, 0L, L1.u_2.j, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0,
                        65500,
                    )
                    g3_2.b(
                        L0_2.b(composer, 2131887218), androidx.compose.foundation.layout.a_2.m(modifier, padding), 0L, 0L, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, (typographyOwner.k(typographyLocal) as o3_2).k, composer, 48, 0, 65532,
                    )
                    m0.d_2.b(composer, m0.x_2.b(modifier, 1.0f))
                    val inputLabel = L0_2.b(composer, 2131887219)
                    val inputModifier = androidx.compose.foundation.layout.a_2.m(modifier, padding)
                    // This reads (arg2 and 0xe) or 0x30. For example, arg2 = 0x6 gives 0x36, and
                    // arg2 = 0x1 gives 0x30 because bit 0 is masked away.
                    val flags = (arg2 and 0xe) or 0x30
                    FormComponents.inputField(
                        arg as InputState, inputModifier, false, false, false, false, inputLabel, null, null, false, 0L, null, composer,
                        flags, 0, 4028,
                    )
                    composerImpl.p(true)
                }
            }
            5 -> {
                if ((changed and 0xB) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // arg must be a List whose element at index arg2 is an IconItem. An index
                    // outside the list makes the get call throw before any icon is drawn.
                    val items = arg as List<*>
                    val index = arg2
                    B0.a(I0_2.a((items[index] as IconItem).iconRes, 0, composer), null, null, (items[index] as IconItem).tint, composer, 56, 4)
                }
            }
            6 -> {
                val flags = L0.b_2.A(arg2 or 1)
                SectionViews.section(arg as SectionData, composer, flags)
            }
            7 -> {
                // shouldRun is false only when the low two bits of changed are exactly 2, and
                // forced is bit 0. For example, changed = 2 gives false and 0, changed = 3 gives
                // true and 1, and changed = 0 gives true and 0.
                val shouldRun = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as L0.p_2
                if (composerImpl.K(forced, shouldRun)) {
                    val provider = arg as o0.g_2
                    val intervals = provider.b.c
                    val index = arg2
                    // The interval holding the global index is looked up with f. The local index
                    // is the global index minus interval.a; for example, index 7 in an interval
                    // with a = 5 gives 2.
                    val interval = intervals.f(index)
                    val localIndex = index - interval.a
                    val content = (interval.c as o0.d_2).c
                    // The content is a function of the provider's c, the local index, the composer
                    // and the flags 0.
                    content.invoke(provider.c, localIndex, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
            }
            8 -> {
                val shouldRun = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as L0.p_2
                if (composerImpl.K(forced, shouldRun)) {
                    val intervals = (arg as p0.i_2).b.d
                    val index = arg2
                    val interval = intervals.f(index)
                    val localIndex = index - interval.a
                    (interval.c as p0.f_2).c.invoke(p0.j_2.a, localIndex, composerImpl, 6)
                } else {
                    composerImpl.N()
                }
            }
            else -> {
                val shouldRun = (changed and 3) != 2
                val forced = changed and 1
                val composerImpl = composer as L0.p_2
                if (composerImpl.K(forced, shouldRun)) {
                    val intervals = (arg as r0.u_2).b.c
                    val index = arg2
                    val interval = intervals.f(index)
                    val localIndex = index - interval.a
                    val content = interval.c as r0.n_2
                    val scope = r0.y_2.a
                    // The content is taken from field b of the r0.n_2 interval value and called
                    // with the fixed scope r0.y_2.a and the flags 0.
                    content.b.invoke(scope, localIndex, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
            }
        }
    }
}
