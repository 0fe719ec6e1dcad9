/*
 * Adapts several composable calls to one two-argument function object. Each instance stores up to
 * seven arguments plus an int flag word in generic fields, and invoke(p1, p2) casts them back and
 * forwards them, with mode choosing the target. The first constructor fixes mode 1 (order details
 * content), and the second fixes mode 0 (the payout decision screen, built inline). The third
 * takes mode from the caller for the animated visibility and info card branches. invoke expects p1
 * to be an L0.l and p2 a Number, and every cast in a branch must match what the chosen constructor
 * stored, otherwise a ClassCastException is thrown.
 */
package app.orderdetails.ui

import app.ui.screens.ActionInvoker
import cards.CardContent
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import components.OrderDetailsComposables as CartOrderDetailsComposables
import content.Infobox
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import handlers.CardAction
import kotlin.jvm.internal.Lambda
import listeners.CardListener
import navigation.DetailsActions
import navigation.DetailsNavigator
import app.orders.model.DecisionData
import app.orders.model.OrderDetails
import orders.OrderSummary
import app.orders.model.OrderType
import app.orders.model.Shipment
import screens.OrderDetailsComposables
import app.auth.password.OrderScreens
import app.auth.password.StringResources
import selection.OptionSelector
import app.theme.Dimens
import uistate.ScreenState
import widgets.InfoCards
import app.checkout.shipping.LabelledButtonsKt
import widgets.ScrollModifiers

/**
 * Lambda composable condivisa; [mode] sceglie il contenuto:
 * 0 = dettagli con scelta tra buono e pagamento, 1 = dettaglio ordine,
 * 2 = visibilità animata, altrimenti scheda informativa.
 */
class OrderDetailsScreen : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set once by the constructor; it selects the when branch in invoke and so decides how each
     * generic slot below is cast.
     */
    val mode: Int
    /**
     * owner through extra are untyped slots whose meaning depends on mode: owner is a Shipment in
     * mode 1, an a2.o_2 in mode 0, an f0.n0_2 in mode 2 and an X0.r_2 otherwise.
     */
    val owner: Any?
    val data: Any?
    val model: Any?
    val callback: Any?
    val viewModel: Any?
    val state: Any?
    val extra: Any?
    val changedFlags: Int

    /**
     * Sets mode 1 and stores shipment, items, orderType, summary, navigator, actions and invoker
     * in owner, data, model, callback, viewModel, state and extra, which is the order the mode 1
     * branch reads them back.
     */
    constructor(
        modifier: X0.r_2,
        shipment: Shipment,
        items: List<*>,
        orderType: OrderType,
        summary: OrderSummary,
        navigator: DetailsNavigator,
        actions: DetailsActions,
        invoker: ActionInvoker,
        changedFlags: Int
    ) : super(2) {
        mode = 1
        owner = shipment
        data = items
        model = orderType
        callback = summary
        viewModel = navigator
        state = actions
        extra = invoker
        this.changedFlags = changedFlags
    }

    /**
     * Sets mode 0. data is the ScreenState whose isLoading feeds the button, model is the
     * ScreenState carrying OrderDetails, state holds the chosen PayoutMethod, and extra is the
     * voucher label text.
     */
    constructor(
        owner: a2.o_2,
        onBack: Function0<*>,
        data: ScreenState,
        model: ScreenState,
        callback: DecisionData,
        viewModel: OrderDetailsViewModel,
        state: L0.Z_2<PayoutMethod?>,
        changedFlags: Int,
        extra: String
    ) : super(2) {
        mode = 0
        this.owner = owner
        this.data = data
        this.model = model
        this.callback = callback
        this.viewModel = viewModel
        this.state = state
        this.changedFlags = changedFlags
        this.extra = extra
    }

    /**
     * Generic form for modes 2 and above; the caller must pass values whose runtime types match
     * the casts in the branch that mode selects.
     */
    constructor(
        owner: Any?,
        data: Any?,
        model: Any?,
        callback: Any?,
        viewModel: Any?,
        state: Function<*>,
        extra: Function<*>,
        changedFlags: Int,
        mode: Int
    ) : super(2) {
        this.mode = mode
        this.owner = owner
        this.data = data
        this.model = model
        this.callback = callback
        this.viewModel = viewModel
        this.state = state
        this.extra = extra
        this.changedFlags = changedFlags
    }

    /**
     * Runs one composition pass with the stored arguments and returns Unit in every branch; only
     * mode 0 uses the value of p2, and the other branches convert it and discard the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0 -> {
                val composer = p1 as L0.l
                // Salta la ricomposizione se nulla è cambiato
                if (((p2 as Number).toInt() and 0xb xor 2) == 0 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    // d() is called on owner before c().b is read, and two successive b() calls
                    // yield contentRef, which is later paired with the column modifier, and
                    // buttonRef, which is paired with the button modifier, both through a2.o_2.a.
                    val layoutScope = owner as a2.o_2
                    layoutScope.d()
                    val references = layoutScope.c().b as a2.o_2
                    val contentRef = references.b()
                    val buttonRef = references.b()
                    val modifierCompanion = X0.o_2.a
                    // The column modifier is built in layers: vertical scrolling with the state
                    // from ScrollModifiers.rememberScrollState, then a background colour from
                    // field c of what k returns for I0.T_2.a, then Dimens.contentPadding.
                    val scrollModifier = ScrollModifiers.verticalScroll(
                        modifierCompanion,
                        ScrollModifiers.rememberScrollState(composer)
                    )
                    val colorSchemeLocal = I0.T_2.a
                    val composerImpl = composer as L0.p_2
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        scrollModifier,
                        (composerImpl.k(colorSchemeLocal) as I0.Q_2).c,
                        e1.H_2.a
                    )
                    val padding = Dimens.contentPadding
                    val paddedModifier = androidx.compose.foundation.layout.a_2.m(backgroundModifier, padding)
                    // A new ContentConstraints(buttonRef, 0) is built and handed to e0 only when g
                    // reports a change in buttonRef or H returns the L0.k.a marker; otherwise the
                    // object from H is reused, so the lambda is not recreated on every pass.
                    val buttonRefChanged = composerImpl.g(buttonRef)
                    var contentConstraints = composerImpl.H()
                    val empty = L0.k.a
                    if (buttonRefChanged || contentConstraints === empty) {
                        contentConstraints = ContentConstraints(buttonRef, 0)
                        composerImpl.e0(contentConstraints)
                    }
                    val columnModifier = a2.o_2.a(
                        paddedModifier,
                        contentRef,
                        contentConstraints as Function1<Any?, Unit>
                    )
                    val columnPolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composerImpl, 0)
                    val compoundKeyHash = composerImpl.P
                    val localMap = composerImpl.m()
                    val materializedModifier = X0.a_2.c(composerImpl, columnModifier)
                    val nodeFactory = w1.i_2.b
                    // X() must come before the O check. When O is true l(nodeFactory) is called,
                    // otherwise h0(), and only after that are columnPolicy, localMap and
                    // materializedModifier written through L0.b_2.x with their matching w1.i_2
                    // setters, so this order has to be kept.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composerImpl, columnPolicy, w1.i_2.e)
                    L0.b_2.x(composerImpl, localMap, w1.i_2.d)
                    val setKeyHash = w1.i_2.f
                    // The key hash goes through R5_2.r only when O is true or H() no longer
                    // returns the compoundKeyHash read before the node step.
                    if (composerImpl.O || composerImpl.H() != compoundKeyHash) {
                        R5_2.r(compoundKeyHash, composerImpl, compoundKeyHash, setKeyHash)
                    }
                    L0.b_2.x(composerImpl, materializedModifier, w1.i_2.c)

                    val title = StringResources.stringResource(composerImpl, 2131887120)
                    val titleText = (composerImpl.k(I0.p3_2.a) as I0.o3_2).e
                    val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
                    I0.g3_2.b(
                        title, fillMaxWidth, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleText, composerImpl, 48, 0, 65532
                    )

                    // model carries OrderDetails in its data field; when that is null, the safe
                    // call passes a null notice to OrderNotice.
                    val details = (model as ScreenState).data as OrderDetails?
                    CartOrderDetailsComposables.OrderNotice(null, details?.notice, composerImpl, 64, 1)

                    val voucherModifier = androidx.compose.foundation.layout.a_2.q(
                        modifierCompanion, 0.0f, padding, 0.0f, 0.0f, 13
                    )
                    // Both option rows, the fashion banner and the confirm button read this same
                    // returnState; its value is Voucher, Payout or null before any option is
                    // picked.
                    val returnState = state as L0.Z_2<PayoutMethod?>
                    val voucher = PayoutMethod.Voucher
                    val isVoucher = returnState.value == voucher

                    val decision = callback as DecisionData
                    val returnsVM = viewModel as OrderDetailsViewModel

                    // Each option row gets its own cached OptionSelector keyed on returnState, tag
                    // 1 here for the voucher row and tag 2 below for the payout row; passing a
                    // different L0.Z_2 instance makes g report a change, and the handler is
                    // rebuilt.
                    val voucherStateChanged = composerImpl.g(returnState)
                    var selectVoucher = composerImpl.H()
                    if (voucherStateChanged || selectVoucher === empty) {
                        selectVoucher = OptionSelector(returnState, 1)
                        composerImpl.e0(selectVoucher)
                    }
                    val onVoucherClick = selectVoucher as Function0<Unit>
                    val voucherText = extra as String
                    // This screen's changedFlags is forwarded as the sixth, ordinary argument and
                    // 3072 as the flag word. PaymentContent mode 0 repeats this call with 3072 or
                    // 1 = 3073.
                    OrderScreens.VoucherOption(
                        returnsVM.orderType,
                        isVoucher,
                        onVoucherClick,
                        voucherModifier,
                        decision.voucherAmount,
                        changedFlags,
                        voucherText,
                        composerImpl,
                        3072,
                        0
                    )

                    // The payout row uses Dimens.optionSpacing in the same argument position where
                    // the voucher row uses padding.
                    val payoutModifier = androidx.compose.foundation.layout.a_2.q(
                        modifierCompanion, 0.0f, Dimens.optionSpacing, 0.0f, 0.0f, 13
                    )
                    val isPayout = returnState.value == PayoutMethod.Payout
                    val payoutStateChanged = composerImpl.g(returnState)
                    var selectPayout = composerImpl.H()
                    if (payoutStateChanged || selectPayout === empty) {
                        selectPayout = OptionSelector(returnState, 2)
                        composerImpl.e0(selectPayout)
                    }
                    val onPayoutClick = selectPayout as Function0<Unit>
                    OrderScreens.PayoutOption(payoutModifier, decision, isPayout, onPayoutClick, composerImpl, 70, 0)

                    composerImpl.U(269278186)
                    // The fashion banner appears only when all three conditions hold: Voucher is
                    // selected, the view model's orderType is Fashion, and either voucher banner
                    // flag is on. For example, Payout selected on a Fashion order shows no banner.
                    if (returnState.value == voucher) {
                        val fashion = OrderType.Fashion
                        if (returnsVM.orderType == fashion) {
                            val flags = returnsVM.featureFlags
                            if (flags.isVoucherBannerEnabled() || flags.isVoucherBannerPreviewEnabled()) {
                                OrderScreens.FashionVoucherBanner(
                                    androidx.compose.foundation.layout.a_2.q(
                                        modifierCompanion, 0.0f, padding, 0.0f, 0.0f, 13
                                    ),
                                    composerImpl,
                                    6
                                )
                            }
                        }
                    }
                    composerImpl.p(false)
                    composerImpl.p(true)

                    // The button modifier joins fillMaxWidth with buttonRef and
                    // ButtonConstraints.INSTANCE through a2.o_2.a, then adds padding.
                    val buttonModifier = androidx.compose.foundation.layout.a_2.m(
                        a2.o_2.a(fillMaxWidth, buttonRef, ButtonConstraints.INSTANCE),
                        padding
                    )
                    val btnText = StringResources.stringResource(composerImpl, 2131887119)
                    // isSelected becomes true once returnState holds any PayoutMethod, so with
                    // null (nothing chosen) false is passed; the loading flag comes from the
                    // ScreenState in data.
                    val isSelected = returnState.value != null
                    val buttonState = data as ScreenState
                    // The click handler is built anew on every pass from returnState, tag 3 and
                    // returnsVM, unlike the two option handlers, which are cached.
                    LabelledButtonsKt.LabelledButton(
                        ActionInvoker(returnState, 3, returnsVM),
                        buttonModifier,
                        false,
                        isSelected,
                        buttonState.isLoading,
                        false,
                        btnText,
                        null,
                        null,
                        false,
                        0L,
                        null,
                        composerImpl,
                        0,
                        0,
                        4004
                    )
                }
            }
            // Mode 1 forwards the seven slots to OrderDetailsContent in constructor order; the
            // flag word is changedFlags with bit 0 set before L0.b_2.A is applied, e.g. 6 becomes
            // 7.
            1 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(changedFlags or 1)
                OrderDetailsComposables.OrderDetailsContent(
                    owner as Shipment,
                    data as List<*>,
                    model as OrderType,
                    callback as OrderSummary,
                    viewModel as DetailsNavigator,
                    state as DetailsActions,
                    extra as ActionInvoker,
                    composer,
                    changed
                )
            }
            // Mode 2 applies the same flag rule and hands the slots to
            // androidx.compose.animation.b_2.a; data must be a function from Any? to Boolean and
            // state a two-argument function.
            2 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(changedFlags or 1)
                androidx.compose.animation.b_2.a(
                    owner as f0.n0_2<Any?>,
                    data as Function1<Any?, Boolean>,
                    model as X0.r_2,
                    callback as e0.E_2,
                    viewModel as e0.F_2,
                    state as Function2<Any?, Any?, Unit>,
                    extra as T0.c_2,
                    composer,
                    changed
                )
            }
            else -> {
                // Any other mode, including negative values, reaches InfoCard, so an instance with
                // a mode outside 0 to 2 must carry the info card argument types.
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(changedFlags or 1)
                InfoCards.InfoCard(
                    owner as X0.r_2,
                    data as CardContent,
                    model as List<*>,
                    callback as Infobox,
                    viewModel as I0.p_2,
                    state as CardListener,
                    extra as CardAction,
                    composer,
                    changed
                )
            }
        }
        return Unit
    }
}
