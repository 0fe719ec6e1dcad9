/*
 * Draws one of four composable bodies, chosen by kind. The primary constructor is private, so
 * every instance comes from one of four public constructors, each fixing a kind from 0 to 3. Each
 * constructor maps its parameters onto arg, arg2, arg3, fromLiveData and arg4. Kind 0 draws
 * scan-state content in a box and, unless the state is initial, a bottom panel built from
 * ScanComposableLambda kind 0. Kinds 1 and 2 forward their fields to other view functions, and
 * kind 3 passes fromLiveData with PanelContentLambda content to b_2.c.
 */
package app.inbound.manual

import I0.G2_2
import androidx.compose.runtime.Composer
import app.common.PanelState
import app.common.StateHolder
import app.events.ScanEvents
import app.panels.PanelContentLambda
import app.screens.ScanStateContent
import app.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import kotlin.jvm.internal.Lambda

/** Composable lambdas of the scan screen; [kind] selects which body runs. */
class ScanSectionLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val fromLiveData: Boolean,
    @JvmField val arg: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val arg4: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Builds kind 2: modifier goes to arg, onClick to arg2, content to arg3, enabled to
     * fromLiveData and changed to arg4.
     */
    constructor(modifier: X0.r_2, onClick: () -> Unit, enabled: Boolean, content: T0.c_2, changed: Int) :
        this(2, enabled, modifier, onClick, content, changed)

    /**
     * Builds kind 0. The action later becomes arg of the panel's ScanComposableLambda, and changed
     * becomes that lambda's arg2.
     */
    constructor(stateHolder: StateHolder, events: ScanEvents, changed: Int, enabled: Boolean, action: d3.p_2) :
        this(0, enabled, stateHolder, events, action, changed)

    /**
     * Builds kind 3. Here visible is stored in fromLiveData and becomes the first argument of
     * b_2.c.
     */
    constructor(visible: Boolean, changed: Int, panelState: PanelState, onClick: () -> Unit, extra: d.z_2) :
        this(3, visible, panelState, onClick, extra, changed)

    /**
     * Builds kind 1: toggleState, modifier and colors fill arg, arg2 and arg3, and enabled fills
     * fromLiveData.
     */
    constructor(enabled: Boolean, toggleState: G1.a_2, modifier: X0.r_2, colors: I0.L_2, changed: Int) :
        this(1, enabled, toggleState, modifier, colors, changed)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xB) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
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
                    // The box modifier sets Dimens.bottomPadding on one side and 0.0f on the other
                    // three, with 7 as the last argument. It then passes the result through d_2.d
                    // with Dimens.panelHeight.
                    val boxModifier = androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, Dimens.bottomPadding, 7),
                        Dimens.panelHeight,
                    )
                    val boxPolicy = m0.q_2.d(X0.c_2.a, false)
                    val boxHash = composerImpl.P
                    val boxLocals = composerImpl.m()
                    val boxMaterialized = X0.a_2.c(composer, boxModifier)
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, boxPolicy, setMeasurePolicy)
                    L0.b_2.x(composer, boxLocals, setLocals)
                    if (composerImpl.O || composerImpl.H() != boxHash) {
                        R5_2.r(boxHash, composerImpl, boxHash, setHash)
                    }
                    L0.b_2.x(composer, boxMaterialized, setModifier)
                    // The holder's value must be a ScanState, or the cast on the next line throws.
                    val state = (arg as StateHolder).value
                    val scanState = state as ScanState
                    val isFailed = scanState is ScanStateFailed
                    val events = arg2 as ScanEvents
                    val action = arg3 as d3.p_2
                    val flags = arg4
                    // The state types are tested in this order: failed, result, initial,
                    // unavailable. Any other ScanState runs only U and p(false) under its own key,
                    // so nothing is drawn for it inside the box.
                    if (isFailed) {
                        composerImpl.U(1760445280)
                        // This passes (flags shr 6) and 0x70. For example, flags = 0x1C00 gives
                        // 0x70, and flags = 0x3F gives 0.
                        ScanStateContent.failedContent(null, events, composer, (flags shr 6) and 0x70)
                        composerImpl.p(false)
                    } else if (scanState is ScanStateResult) {
                        composerImpl.U(1760445428)
                        val result = scanState.match
                        val shifted = flags shr 3
                        ScanStateContent.resultContent(
                            result, fromLiveData, events, action, composer,
                            (shifted and 0x70) or 8 or (shifted and 0x380) or (shifted and 0x1c00),
                        )
                        composerImpl.p(false)
                    } else if (scanState is ScanStateInitial) {
                        composerImpl.U(1760445739)
                        ScanStateContent.initialContent(null, composer, 0)
                        composerImpl.p(false)
                    } else if (scanState is ScanStateUnavailable) {
                        composerImpl.U(1760445806)
                        ScanStateContent.unavailableContent(null, events, composer, (flags shr 6) and 0x70)
                        composerImpl.p(false)
                    } else {
                        composerImpl.U(1760445939)
                        composerImpl.p(false)
                    }
                    // The first p(true) closes the box node. The panel is then wrapped in U with
                    // key -1254994077 and a p(false), and the last p(true) closes the outer node.
                    composerImpl.p(true)
                    composerImpl.U(-1254994077)
                    // The bottom panel is hidden while the scan is in its initial state.
                    if (state != ScanStateInitial.INSTANCE) {
                        // The panel content is ScanComposableLambda kind 0 built with the same
                        // action and flags, so those flags become its arg2 in the shr 12
                        // arithmetic.
                        val colorSchemeLocal = I0.T_2.a
                        G2_2.a(
                            null, null, ((composer as L0.p_2).k(colorSchemeLocal) as I0.Q_2).a, 0L, 0.0f, 0.0f, null,
                            T0.d_2.b(composer, -2108746990, ScanComposableLambda(action, flags, 0)), composer, 12582912, 123,
                        )
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)
                }
            }
            1 -> {
                // As with kind 2, bit 0 of arg4 is forced on before A is applied. The toggle call
                // then receives fromLiveData as its first argument.
                val flags = L0.b_2.A(arg4 or 1)
                val toggleState = arg as G1.a_2
                I0.P_2.b(fromLiveData, toggleState, arg2 as X0.r_2, arg3 as I0.L_2, composer, flags)
            }
            2 -> {
                val flags = L0.b_2.A(arg4 or 1)
                val content = arg3 as T0.c_2
                J5.A_2.b(arg as X0.r_2, arg2 as () -> Unit, fromLiveData, content, composer, flags)
            }
            else -> {
                if ((changed and 0xB) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // e0.z_2.c and e0.z_2.d are both called with null and 3 to build the enter and
                    // exit values passed to b_2.c.
                    val enter = e0.z_2.c(null, 3)
                    val exit = e0.z_2.d(null, 3)
                    val content = T0.d_2.b(
                        composer, -1313203222,
                        PanelContentLambda(arg as PanelState, arg2 as () -> Unit, arg3 as d.z_2, 9),
                    )
                    // This reads ((arg4 shr 6) and 0xe) or 0x30d80. For example, arg4 = 0x80 gives
                    // 2, then 2, then 0x30d82.
                    val flags = (arg4 shr 6) and 0xe or 0x30d80
                    androidx.compose.animation.b_2.c(fromLiveData, null, enter, exit, null, content, composer, flags, 18)
                }
            }
        }
    }
}
