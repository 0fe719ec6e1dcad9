/*
 * Renders one of four screens chosen by index: profile (0), payout (1), fashion offer (2) or media
 * offer (any other value). Each constructor fills the same nine untyped slots, and invoke casts
 * every slot back to the type its branch expects, so what a slot holds depends on index, not on
 * its name. The first constructor takes index from its caller, the second always sets 2 and the
 * third always 3. Branches 0 and 1 forward to ProfileScreens, while 2 and 3 read state, keep
 * callbacks across calls and derive flag masks themselves.
 */
package app.ui.compose

import app.auth.password.OfferScreens
import app.auth.password.ProfileScreens
import app.callbacks.ViewModelCallback
import app.checkout.shipping.FashionOfferComposables
import app.fashion.actions.FashionOfferActions
import app.fashion.state.FashionOfferDetails
import app.fashion.state.FashionOfferOverview
import app.fashion.state.FashionOfferScreenModel
import app.fashion.offer2.FashionOfferUiState
import app.media.state.MediaOfferData
import app.media.state.MediaOfferUiState
import app.navigation2.ScreenCallback
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import de.melrefen.inbound.ui.profile.ProfileViewModel
import kotlin.jvm.internal.Lambda

class ScreenContentRenderer : Lambda<Unit>, Function2<L0.l, Int, Unit> {

    /**
     * Selects the branch in invoke, and the slots below are cast to different types for each
     * value.
     */
    val index: Int
    val model: Any?
    val input: Any?
    val component: Any?
    val action: Any?
    val holder: Any?
    val handler: Any?
    val callback: Any?
    val navigation: Any?
    val extra: Any?
    val changedFlags: Int

    /**
     * Used for index 0 or 1, where model is a ProfileViewModel or a PayoutUiState, and extra is
     * cast to a ScreenCallback for 0 but to A0.Z_2 for 1.
     */
    constructor(
        model: Any?,
        input: ScreenCallback,
        component: ScreenCallback,
        action: ScreenCallback,
        holder: ScreenCallback,
        handler: ScreenCallback,
        callback: ScreenCallback,
        navigation: ScreenCallback,
        extra: Lambda<*>,
        changedFlags: Int,
        index: Int
    ) : super(2) {
        this.index = index
        this.model = model
        this.input = input
        this.component = component
        this.action = action
        this.holder = holder
        this.handler = handler
        this.callback = callback
        this.navigation = navigation
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Fashion offer form, fixed to index 2. Here input is an optional String whose null is tested
     * later, and changedFlags sits between callback and navigation in the parameter order.
     */
    constructor(
        model: FashionOfferScreenModel,
        input: String?,
        component: FashionOfferViewModel,
        action: d3.p_2,
        holder: d3.p_2,
        handler: FashionOfferActions,
        callback: Function1<*, *>,
        changedFlags: Int,
        navigation: d3.C_2,
        extra: L0.Z_2
    ) : super(2) {
        this.index = 2
        this.model = model
        this.input = input
        this.component = component
        this.action = action
        this.holder = holder
        this.handler = handler
        this.callback = callback
        this.changedFlags = changedFlags
        this.navigation = navigation
        this.extra = extra
    }

    /**
     * Media offer form, fixed to index 3. Here the slot names do not match their content: holder
     * carries the view model, navigation the MediaOfferData and input the event function.
     */
    constructor(
        model: MediaOfferUiState?,
        input: Function1<*, *>,
        component: d3.p_2,
        action: d3.p_2,
        changedFlags: Int,
        holder: MediaOfferViewModel,
        handler: d3.o_2,
        callback: d3.p_2,
        navigation: MediaOfferData,
        extra: d3.p_2
    ) : super(2) {
        this.index = 3
        this.model = model
        this.input = input
        this.component = component
        this.action = action
        this.changedFlags = changedFlags
        this.holder = holder
        this.handler = handler
        this.callback = callback
        this.navigation = navigation
        this.extra = extra
    }

    override fun invoke(
        composer: L0.l,
        changed: Int
    ) {
        when (index) {
            0 -> {
                // Sets the lowest bit before passing the value to L0.b_2.A, e.g. changedFlags 0x30
                // becomes 0x31.
                val flags = L0.b_2.A(changedFlags or 1)
                val navigationCallback = navigation as ScreenCallback
                val extraCallback = extra as ScreenCallback
                ProfileScreens.ProfileScreen(
                    model as ProfileViewModel, input as ScreenCallback, component as ScreenCallback,
                    action as ScreenCallback, holder as ScreenCallback, handler as ScreenCallback,
                    callback as ScreenCallback, navigationCallback, extraCallback, composer, flags
                )
            }
            1 -> {
                val flags = L0.b_2.A(changedFlags or 1)
                val navigationCallback = navigation as ScreenCallback
                // Here extra must be an A0.Z_2, unlike index 0 where it is a ScreenCallback.
                val extraState = extra as A0.Z_2
                val inputCallback = input as ScreenCallback
                val componentCallback = component as ScreenCallback
                val actionCallback = action as ScreenCallback
                val holderCallback = holder as ScreenCallback
                val handlerCallback = handler as ScreenCallback
                val callbackCallback = callback as ScreenCallback
                ProfileScreens.PayoutScreen(
                    model as PayoutUiState, inputCallback, componentCallback, actionCallback, holderCallback,
                    handlerCallback, callbackCallback, navigationCallback, extraState, composer, flags
                )
            }
            // Uses mask 0xb rather than the 0b1010001 of the other lambdas, so changed 2 gives 2
            // and may skip, while changed 3 gives 3 and always draws.
            2 -> {
                // Skipped only when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val screenModel = model as FashionOfferScreenModel
                    // The current value of uiState is read on each call and decides which of three
                    // sub-branches runs.
                    val uiState = screenModel.uiState.value as FashionOfferUiState
                    val isDetails = uiState is FashionOfferDetails
                    // The value stored in the composer is compared with this one to tell when no
                    // wrapper has been stored yet.
                    val empty = L0.k.a
                    val viewModel = component as FashionOfferViewModel
                    val navController = navigation as d3.C_2
                    val onEvent = callback as Function1<*, *>
                    if (isDetails) {
                        val composerImpl = composer as L0.p_2
                        // Each sub-branch opens with U and its own constant and ends with
                        // p(false), including the empty one, so every path keeps the same pairing.
                        composerImpl.U(-646315760)
                        val details = uiState as FashionOfferDetails
                        val items = details.items
                        // True only when input is null, so an empty string still counts as
                        // present.
                        val noInput = (input as String?) == null
                        val callbackChanged = composerImpl.g(onEvent)
                        // The A0.x_2 wrapper around onEvent is rebuilt and stored with e0 only
                        // when g(onEvent) returns true or nothing is stored yet, and otherwise the
                        // stored one is reused.
                        var remembered = composerImpl.H()
                        if (callbackChanged || remembered === empty) {
                            remembered = A0.x_2(onEvent, 3)
                            composerImpl.e0(remembered)
                        }
                        val onSelect = remembered as Function1<*, *>
                        // Unlike onSelect, this action is built anew on every call.
                        val onConfirm = I0.c1_2(screenModel, viewModel, uiState, navController, 10)
                        // E.g. changedFlags 0x0E000000 shifts to 0x70000, giving final flags
                        // 0x78200. With changedFlags 0 they are just 0x8200, since bits outside
                        // 0x70000 and 0x380000 are dropped.
                        val shifted = changedFlags shr 9
                        val secondAction = holder as d3.p_2
                        val actions = handler as FashionOfferActions
                        val firstAction = action as d3.p_2
                        FashionOfferComposables.FashionOfferDetailsContent(
                            noInput, items, details.summary, viewModel, firstAction, secondAction, actions,
                            onSelect, onConfirm, composerImpl,
                            (0x70000 and shifted) or 0x8200 or (shifted and 0x380000)
                        )
                        composerImpl.p(false)
                    } else if (uiState is FashionOfferOverview) {
                        val composerImpl = composer as L0.p_2
                        composerImpl.U(-646314999)
                        val viewModelCallback = ViewModelCallback(viewModel, 11, uiState)
                        val state = extra as L0.Z_2
                        val stateAction = I0.c1_2(viewModel, uiState, screenModel, state, 11)
                        val screenAction = A0.I_2(uiState, screenModel, state, 27)
                        val callbackChanged = composerImpl.g(onEvent)
                        var remembered = composerImpl.H()
                        if (callbackChanged || remembered === empty) {
                            remembered = A0.x_2(onEvent, 4)
                            composerImpl.e0(remembered)
                        }
                        FashionOfferComposables.FashionOfferOverviewContent(
                            null, viewModelCallback, stateAction, screenAction, remembered as Function1<*, *>,
                            d3.p_2(navController, 3), composerImpl, 0
                        )
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as L0.p_2
                        composerImpl.U(-646313862)
                        composerImpl.p(false)
                    }
                }
            }
            else -> {
                // Skipped only when nothing changed and the composer allows skipping
                if ((changed and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // When the media state is null, index 3 draws nothing at all, not even the
                    // layout node.
                    val uiState = model as MediaOfferUiState?
                    if (uiState != null) {
                        val modifier = X0.o_2.a
                        // Built before the node is emitted. The policy, the local map, the key
                        // hash and the materialized modifier are then set on it in that order.
                        val measurePolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composer, 0)
                        val composerImpl = composer as L0.p_2
                        val compositeKeyHash = composerImpl.P
                        val localMap = composerImpl.m()
                        val materialized = X0.a_2.c(composer, modifier)
                        val factory = w1.i_2.b
                        // Emits the column layout node, or reuses it when recomposing
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.h0()
                        }
                        L0.b_2.x(composer, measurePolicy, w1.i_2.e)
                        L0.b_2.x(composer, localMap, w1.i_2.d)
                        val setKeyHash = w1.i_2.f
                        // The key hash is written when composerImpl.O is true or when the stored
                        // value differs from compositeKeyHash.
                        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                            R5_2.r(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                        }
                        L0.b_2.x(composer, materialized, w1.i_2.c)
                        // The ordinal picks the child: 0 scanner, 1 and 4 review, 2 and 3 notice,
                        // and any other value nothing. E.g. ordinal 4 shows the review.
                        val step = uiState.step.ordinal
                        val viewModel = holder as MediaOfferViewModel
                        val onReview = handler as d3.o_2
                        val onContinue = callback as d3.p_2
                        val onEvent = input as Function1<*, *>
                        val flags = changedFlags
                        when (step) {
                            0 -> {
                                composerImpl.U(-1858412364)
                                val data = navigation as MediaOfferData
                                // E.g. changedFlags 0x380 shifted left by 9 gives 0x70000, so the
                                // flags become 0x71240, and with 0 only 0x1240 remains.
                                OfferScreens.MediaOfferScanner(
                                    viewModel, data, uiState, onEvent, onContinue, extra as d3.p_2, onReview,
                                    data.items, composer,
                                    (0xe000 and (flags shr 3)) or 0x1240 or ((flags shl 9) and 0x70000) or
                                        (0x380000 and flags) or (0x1c00000 and flags)
                                )
                                composerImpl.p(false)
                            }
                            1, 4 -> {
                                composerImpl.U(-1858412780)
                                // E.g. changedFlags 0x380 shifted left by 6 keeps 0xE000, giving
                                // 0x4E040.
                                OfferScreens.MediaOfferReview(
                                    viewModel, onReview, onEvent, onContinue, uiState, composer,
                                    ((flags shr 15) and 0x380) or 0x40040 or ((flags shr 6) and 0x1c00) or
                                        ((flags shl 6) and 0xe000)
                                )
                                composerImpl.p(false)
                            }
                            2, 3 -> {
                                composerImpl.U(-1858413057)
                                // E.g. changedFlags 0x1C00 shifts to 0x380, giving flags 0x380,
                                // while changedFlags 0x70000 gives 0x70 through the shift by 12.
                                val shifted = flags shr 3
                                OfferScreens.MediaOfferNotice(
                                    null, onEvent, component as d3.p_2, action as d3.p_2, composer,
                                    ((flags shr 12) and 0x70) or (shifted and 0x380) or (shifted and 0x1c00)
                                )
                                composerImpl.p(false)
                            }
                            else -> {
                                composerImpl.U(-1858411864)
                                composerImpl.p(false)
                            }
                        }
                        // Ends with true after the step branch, matching the X() call made before
                        // the node was emitted, while each step branch ends with p(false).
                        composerImpl.p(true)
                    }
                }
            }
        }
    }
}
