/*
 * Packs thirty two-argument function bodies into one class. Each constructor stores a branch
 * number and two captured values, and invoke casts those values and its own two arguments to the
 * types the chosen branch needs. Most branches treat the arguments as a composer and an int of
 * flags. They either call a screen function or emit a layout node through one fixed sequence of
 * composer calls. Others handle semantics nodes, load hints, a change with an offset, box
 * measurement and grid column sizes, and branch 25 builds a kind-24 instance to run box content
 * with its scope.
 */
package app.ui.compose4

import account.AccountDetails
import callbacks.AccountActions
import cart.CartProgress
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import components.ActionRowKt
import components.ClickableCardKt
import components.DetailsViewKt
import app.checkout.shipping.InputFieldKt
import components.LabelKt
import components.PrimaryButtonKt
import app.checkout.shipping.ProgressBarKt
import components.StatusViewsKt
import components.TabItemKt
import components.VoucherEnterScreenKt
import de.melrefen.inbound.ui.checkout.voucherenter.VoucherEnterViewModel
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import input.InputState
import input.LinkClickAction
import items.ActionItem
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.jvm.internal.Lambda
import lambdas.ComposableContent
import lambdas.SelectTabAction
import navigation.AppNavigator
import navigation.NavigationAction
import navigation.TabDestination
import screens.CartSummaryKt
import screens.ConfirmDialogKt
import screens.SectionContentKt
import app.cart.ui.TutorialScreenKt
import app.theme.Dimens
import toolbar.BackClickAction
import toolbar.ToolbarContent

/**
 * Several two-argument lambdas merged into one class; [kind] selects which body [invoke] runs,
 * [first] and [second] hold the captured values.
 */
class MultiLambda : Lambda<Any?>, (Any?, Any?) -> Any? {
    /**
     * Set once by a constructor. Values 0 to 28 each have a branch in invoke, and every other
     * value runs the grid column branch at the end.
     */
    val kind: Int
    /**
     * Its runtime type must match the cast in the branch that kind selects, or invoke throws
     * ClassCastException. The same rule holds for second.
     */
    val first: Any?
    val second: Any?

    constructor(modifier: X0.r_2, onFinish: () -> Unit, viewModel: TutorialViewModel, changed: Int) : super(2) {
        // Branch 0 hands first to TutorialScreen as the finish callback and second as the view
        // model.
        kind = 0
        first = onFinish
        second = viewModel
    }

    /**
     * The meaning of p1 and p2 depends on kind. Most branches take a composer and an int of flags.
     * Branch 3 takes an integer id and a node, 12 takes two hint holders, 16 a change and an
     * offset, 25 a scope and constraints, and the final branch a density and constraints. Every
     * branch returns Unit except 25 and the final branch, which return their computed result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                // The caller's int is only cast. The flags forwarded come from L0.b_2.A with a
                // fixed value, as in the other direct-delegation branches.
                val changed = L0.b_2.A(513)
                TutorialScreenKt.TutorialScreen(first as () -> Unit, second as TutorialViewModel, composer, changed)
                Unit
            }
            1 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(1)
                val model = second as SectionModel
                // Delegates directly, with first as the modifier and second as the section model.
                SectionContentKt.SectionContent(first as X0.r_2, model, composer, changed)
                Unit
            }
            2 -> {
                val composer = p1 as L0.l
                val changed = (p2 as Number).toInt()
                // True unless the two lowest flag bits equal 2. Together with the lowest bit, it
                // decides through K whether the body runs or N is called instead.
                val shouldExecute = (changed and 3) != 2
                val composerImpl = composer as L0.p_2
                if (composerImpl.K(changed and 1, shouldExecute)) {
                    val semanticsModifier = E1.l.a(X0.o_2.a, false, Y1.b_2.e)
                    val popupLayout = first as Y1.t_2
                    val changedLayout = composerImpl.i(popupLayout)
                    // The value from H is reused unless i reports popupLayout as changed or H
                    // returned the L0.k.a marker. In those cases a new Y1.i_2 is built and handed
                    // to e0.
                    var positionCallback = composerImpl.H()
                    if (changedLayout || positionCallback === L0.k.a) {
                        positionCallback = Y1.i_2(popupLayout, 1)
                        composerImpl.e0(positionCallback)
                    }
                    // The second argument is 1.0f while popupLayout can calculate its position and
                    // 0.0f otherwise.
                    val modifier = J5.X3_2.a(
                        androidx.compose.ui.layout.a_2.f(semanticsModifier, positionCallback as Function1<Any?, Unit>),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    )
                    // The content is read from the holder on every invocation, so a newer value
                    // placed in it is used on the next call.
                    val content = (second as L0.Z_2).getValue() as (L0.l, Int) -> Unit
                    val measurePolicy = Y1.e_2.c
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composerImpl, modifier)
                    val factory = w1.i_2.b
                    // From X to p(true) runs the same sequence as branches 5 and 27. It starts,
                    // calls l(factory) when O is set or h0 otherwise, sets policy, local map, key
                    // and modifier, then runs content and ends with p(true).
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composerImpl, measurePolicy, w1.i_2.e)
                    L0.b_2.x(composerImpl, localMap, w1.i_2.d)
                    val setCompositeKeyHash = w1.i_2.f
                    // On a pass where O is false and H already equals compoundKey, R5_2.r is not
                    // called.
                    if (composerImpl.O || composerImpl.H() != compoundKey) {
                        R5_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    L0.b_2.x(composerImpl, materialized, w1.i_2.c)
                    // Content runs with flags 0 after the modifier is set and before p(true).
                    content.invoke(composerImpl, 0)
                    composerImpl.p(true)
                } else {
                    // Reached when K returns false; the content holder is not read and nothing is
                    // emitted.
                    composerImpl.N()
                }
                Unit
            }
            3 -> {
                val virtualId = (p1 as Number).toInt()
                val node = p2 as E1.n_2
                // The manager is called only when first.b.b does not match node.g. Then i receives
                // the id and node, and h.j(Unit) follows it.
                if (!(first as x1.X0_2).b.b(node.g)) {
                    val manager = second as Z0.c_2
                    manager.i(virtualId, node)
                    manager.h.j(Unit)
                }
                Unit
            }
            4 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(1)
                // First and second are the two callbacks, passed in that order.
                ConfirmDialogKt.ConfirmDialog(first as () -> Unit, second as () -> Unit, composer, changed)
                Unit
            }
            5 -> {
                val composer = p1 as L0.l
                // N replaces the body only when p2 masked with 0xb equals 2 and x() returns true.
                // In every other case the column is emitted.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val base = X0.o_2.a
                    val padded = androidx.compose.foundation.layout.a_2.m(base, Dimens.spacingMedium)
                    val fill = androidx.compose.foundation.layout.d_2.a
                    val columnModifier = padded.c(fill)
                    val horizontal = X0.c_2.n
                    val columnPolicy = m0.v_2.a(m0.l.c, horizontal, composer, 48)
                    val composerImpl = composer as L0.p_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composer, columnModifier)
                    val factory = w1.i_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, columnPolicy, w1.i_2.e)
                    L0.b_2.x(composer, localMap, w1.i_2.d)
                    val setCompositeKeyHash = w1.i_2.f
                    if (composerImpl.O || composerImpl.H() != compoundKey) {
                        R5_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    L0.b_2.x(composer, materialized, w1.i_2.c)
                    val progress = first as CartProgress
                    // The header gets the item count and the total value. totalValue is called
                    // again below for the ratio.
                    CartSummaryKt.CartSummaryHeader(progress.items.size, progress.totalValue(), composer, 64)
                    val minimum = progress.minimumValue
                    // Share of the minimum value reached so far; full when no minimum is set
                    val fraction: Float
                    // A minimum of zero or less skips the division, so it never divides by zero,
                    // and the bar is shown full.
                    if (minimum.amount.compareTo(BigDecimal.ZERO) > 0) {
                        val total = progress.totalValue()
                        val mode = RoundingMode.HALF_EVEN
                        // The quotient keeps the scale of total.amount. A total of 45.00 against a
                        // minimum of 60.00 gives 0.75, which becomes 0.75f.
                        val ratio = total.amount.divide(minimum.amount, mode)
                        fraction = ratio.toFloat()
                    } else {
                        fraction = 1.0f
                    }
                    val spacing = Dimens.spacingSmall
                    val barModifier = androidx.compose.foundation.layout.d_2.d(fill, spacing)
                    val barColor = I5.H0_2.a(composer, 2131099749)
                    val colorSchemeLocal = I0.T_2.a
                    ProgressBarKt.ProgressBar(
                        fraction, barModifier, barColor,
                        (composerImpl.k(colorSchemeLocal) as I0.Q_2).A, composer, 48
                    )
                    // m0.d_2.b receives a modifier sized by spacingSmall and sits between the bar
                    // and the message.
                    m0.d_2.b(composer, androidx.compose.foundation.layout.d_2.d(base, spacing))
                    // This call and p(false) further down enclose the building of the annotated
                    // message.
                    composerImpl.U(1187500030)
                    val text = I5.L0_2.a(2131886273, arrayOf<Any>(progress.formattedRemaining()), composer)
                    val builder = StringBuilder(16)
                    ArrayList<Any?>()
                    val spans = ArrayList<H1.c_2>()
                    ArrayList<Any?>()
                    builder.append(text)
                    val linkText = I5.L0_2.b(composer, 2131886272)
                    // The link style spans from the first occurrence of linkText to start plus its
                    // length. For a text "Add 5 more, see rules" and linkText "see rules", start
                    // is 12 and end is 21.
                    val start = text.indexOf(linkText)
                    val linkColor = (composerImpl.k(colorSchemeLocal) as I0.Q_2).b
                    val weight = L1.u_2.f
                    val decoration = S1.l.c
                    val style = H1.D_2(
                        linkColor, 0L, weight, null, null, null, null, 0L, null, null, null, 0L,
                        decoration, null, 61434
                    )
                    val end = linkText.length + start
                    spans.add(H1.c_2(style, start, end, 8))
                    val plainText = builder.toString()
                    val size = spans.size
                    val ranges = ArrayList<Any?>(size)
                    val count = spans.size
                    // Each span is converted with a against the full builder length before the
                    // annotated string is made from the plain text and these ranges.
                    for (index in 0 until count) {
                        ranges.add(spans[index].a(builder.length))
                    }
                    val annotated = H1.g_2(plainText, ranges)
                    composerImpl.p(false)
                    val textStyle = (composerImpl.k(I0.p3_2.a) as I0.o3_2).l_2
                    val onLinkClick = second as Function1<Any?, Unit>
                    // The click handler is rebuilt only when g reports onLinkClick as changed or H
                    // returned the L0.k.a marker. Otherwise the earlier LinkClickAction from H is
                    // reused.
                    val changedClick = composerImpl.g(onLinkClick)
                    var clickHandler = composerImpl.H()
                    if (changedClick || clickHandler === L0.k.a) {
                        clickHandler = LinkClickAction(onLinkClick, 2)
                        composerImpl.e0(clickHandler)
                    }
                    // Renders the annotated message with the typography style taken from I0.p3_2.a
                    // and with clickHandler as its click callback.
                    v0.S_2.e(
                        annotated, null, textStyle, false, 0, 0, null,
                        clickHandler as Function1<Any?, Unit>, composer, 0, 122
                    )
                    // Ends the column sequence begun with X above.
                    composerImpl.p(true)
                }
                Unit
            }
            6 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(71)
                CartSummaryKt.CartSummary(first as X0.r_2, second as CartProgress, composer, changed)
                Unit
            }
            7 -> {
                val composer = p1 as L0.l
                // Runs the content held in first.j with the entry in second, unless the same
                // mask-and-x check calls N instead.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val content = (first as e3.l).j
                    content.invoke(second as d3.l, composer, 8)
                }
                Unit
            }
            8 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(65)
                // Second is cast to a collection and handed on with first to K5.W_2.b.
                K5.W_2.b(first as V0.q_2, second as Collection<Nothing>, composer, changed)
                Unit
            }
            9 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val content = second as T0.c_2
                    K5.X_2.b(first as U0.g_2, content, composer, 56)
                }
                Unit
            }
            10 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val entry = first as d3.l
                    // The entry's b must be an e3.h_2. Its i receives second, the entry itself and
                    // the composer, with flags 72.
                    val destination = entry.b as e3.h_2
                    destination.i.invoke(second as e0.g_2, entry, composer, 72)
                }
                Unit
            }
            11 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(1)
                val actions = second as AccountActions
                DetailsViewKt.DetailsView(first as AccountDetails, actions, composer, changed)
                Unit
            }
            12 -> {
                val prependHint = p1 as f3.x_2
                val appendHint = p2 as f3.x_2
                val prepend = app.flow.F_2.PREPEND
                val loadType = first as app.flow.F_2
                val hint = second as app.flow.Z0_2?
                if (loadType == prepend) {
                    prependHint.a = hint
                    if (hint != null) {
                        prependHint.b.h(hint)
                    }
                } else {
                    appendHint.a = hint
                    if (hint != null) {
                        appendHint.b.h(hint)
                    }
                }
                Unit
            }
            13 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(1)
                (first as h0.g_2).a(second as h0.a_2, composer, changed)
                Unit
            }
            14 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(385)
                val content = second as T0.c_2
                // Makes the same call as branch 15, but takes content directly from second and
                // flags from L0.b_2.A.
                h0.m_2.a(first as h0.a_2, content, composer, changed)
                Unit
            }
            15 -> {
                val composer = p1 as L0.l
                val changed = (p2 as Number).toInt()
                val shouldExecute = (changed and 3) != 2
                val composerImpl = composer as L0.p_2
                if (composerImpl.K(changed and 1, shouldExecute)) {
                    val state = second as v0.z_2
                    val owner = first as h0.a_2
                    // Wraps a ComposableContent of kind 7 over state and owner with T0.d_2.f and
                    // passes it as the content, with flags 384.
                    h0.m_2.a(
                        owner,
                        T0.d_2.f(1156688164, ComposableContent(state, 7, owner), composerImpl),
                        composerImpl,
                        384
                    )
                } else {
                    composerImpl.N()
                }
                Unit
            }
            16 -> {
                val change = p1 as q1.q_2
                val offset = (p2 as d1.a_2).a
                // The change reaches K5.J6_2.a first. The offset is sent afterwards, and only when
                // u is non-null.
                K5.J6_2.a(first as V.i_2, change)
                val channel = (second as i0.L_2).u
                if (channel != null) {
                    // The offset is wrapped in i0.t_2 before j is called with it.
                    channel.j(i0.t_2(offset))
                }
                Unit
            }
            17 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(9)
                VoucherEnterScreenKt.VoucherEnterScreen(
                    first as VoucherEnterViewModel, second as d3.p_2, composer, changed
                )
                Unit
            }
            18 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val navigator = first as AppNavigator
                    val dispatcher = second as d.z_2
                    // The back action is built from navigator and dispatcher with kind 0 and shown
                    // with ToolbarContent.backIcon.
                    I0.d2_2.e(
                        BackClickAction(navigator, dispatcher, 0), null, false, null,
                        ToolbarContent.backIcon, composer, 196608, 30
                    )
                }
                Unit
            }
            19 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(49)
                val text = second as String
                // Label takes the flags and composer first and the modifier and text last.
                LabelKt.Label(changed, composer, first as X0.o_2, text)
                Unit
            }
            20 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(49)
                val content = second as T0.c_2
                ClickableCardKt.ClickableCard(first as () -> Unit, content, composer, changed)
                Unit
            }
            21 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(1)
                val image = second as G3.A_2
                StatusViewsKt.StatusImage(first as X0.o_2, image, composer, changed)
                Unit
            }
            22 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(1)
                StatusViewsKt.ErrorView(first as X0.o_2, second as () -> Unit, composer, changed)
                Unit
            }
            23 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    (first as List<*>).forEachIndexed { index, item ->
                        val titleRes = (item as TabDestination).titleRes()
                        // Each item must be a TabDestination. An item is selected when
                        // selectedIndex.h() equals its position in the list.
                        val selectedIndex = second as L0.f0_2
                        val selected = selectedIndex.h() == index
                        val composerImpl = composer as L0.p_2
                        val changedState = composerImpl.g(selectedIndex)
                        // The click handler is rebuilt when g reports the index or the holder as
                        // changed, or when H returned the L0.k.a marker. Otherwise the stored
                        // SelectTabAction is reused.
                        val invalid = composerImpl.g(index) or changedState
                        var onClick = composerImpl.H()
                        if (invalid || onClick === L0.k.a) {
                            onClick = SelectTabAction(index, selectedIndex, 2)
                            composerImpl.e0(onClick)
                        }
                        // TabItem receives the title resource, 64, the composer, the click action
                        // and the selection flag, in that order.
                        TabItemKt.TabItem(titleRes, 64, composerImpl, onClick as () -> Unit, selected)
                    }
                }
                Unit
            }
            24 -> {
                val composer = p1 as L0.l
                val changed = (p2 as Number).toInt()
                val shouldExecute = (changed and 3) != 2
                val composerImpl = composer as L0.p_2
                // Runs first as content with the box scope in second. Instances of this kind are
                // created by branch 25.
                if (composerImpl.K(changed and 1, shouldExecute)) {
                    (first as T0.c_2).invoke(second as androidx.compose.foundation.layout.c_2, composerImpl, 0)
                } else {
                    composerImpl.N()
                }
                Unit
            }
            25 -> {
                val scope = p1 as u1.h0_2
                val constraints = (p2 as U1.a_2).a
                // Builds a box scope from the scope and the constraints of this pass.
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                val content = second as T0.c_2
                // Wraps content in a kind-24 instance whose first is the content and second the
                // box scope, so the content runs with this scope.
                val scopedContent = MultiLambda(content, 24, boxScope)
                // A0 receives Unit and the wrapped content. Its result goes with the same
                // constraints to first.n, and what n returns is this branch's result.
                val measurables = scope.A0(Unit, T0.c_2(true, -1945019079, scopedContent))
                (first as u1.K_2).n(scope, measurables, constraints)
            }
            26 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(1)
                val state = second as InputState
                InputFieldKt.InputField(first as String, state, composer, changed)
                Unit
            }
            27 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val base = X0.o_2.a
                    val padding = Dimens.spacingMedium
                    val padded = androidx.compose.foundation.layout.a_2.m(base, padding)
                    val columnPolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composer, 0)
                    val composerImpl = composer as L0.p_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composer, padded)
                    val factory = w1.i_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, columnPolicy, w1.i_2.e)
                    L0.b_2.x(composer, localMap, w1.i_2.d)
                    val setCompositeKeyHash = w1.i_2.f
                    if (composerImpl.O || composerImpl.H() != compoundKey) {
                        R5_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    L0.b_2.x(composer, materialized, w1.i_2.c)
                    // The column holds a title, a message offset by spacingSmall, and a button
                    // offset by spacingMedium, in that order.
                    val title = I5.L0_2.b(composer, 2131886456)
                    val typographyLocal = I0.p3_2.a
                    I0.g3_2.b(
                        title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(typographyLocal) as I0.o3_2).b, composer, 0, 0, 65534
                    )
                    val messageModifier = androidx.compose.foundation.layout.a_2.q(
                        base, 0.0f, Dimens.spacingSmall, 0.0f, 0.0f, 13
                    )
                    I0.g3_2.b(
                        I5.L0_2.b(composer, 2131886455), messageModifier, 0L, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composerImpl.k(typographyLocal) as I0.o3_2).k, composer, 48, 0, 65532
                    )
                    val buttonModifier = androidx.compose.foundation.layout.a_2.q(base, 0.0f, padding, 0.0f, 0.0f, 13)
                    val buttonText = I5.L0_2.b(composer, 2131886359)
                    val dialogState = first as L0.Z_2
                    val changedState = composerImpl.g(dialogState)
                    val navController = second as d3.p_2
                    val invalid = changedState or composerImpl.g(navController)
                    var onClick = composerImpl.H()
                    // The NavigationAction over navController and dialogState is rebuilt only when
                    // g reports either one as changed or H returned the L0.k.a marker.
                    if (invalid || onClick === L0.k.a) {
                        onClick = NavigationAction(navController, 4, dialogState)
                        composerImpl.e0(onClick)
                    }
                    PrimaryButtonKt.PrimaryButton(
                        onClick as () -> Unit, buttonModifier, false, false, false, false, buttonText, null, null,
                        false, 0L, null, composer, 48, 0, 4028
                    )
                    composerImpl.p(true)
                }
                Unit
            }
            28 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                val changed = L0.b_2.A(9)
                val action = second as NavigationAction
                ActionRowKt.ActionRow(first as ActionItem, action, composer, changed)
                Unit
            }
            else -> {
                val density = p1 as U1.c_2
                val constraints = (p2 as U1.a_2).a
                // An unbounded width, seen as Int.MAX_VALUE, is passed with a message to l0.a_2.a.
                // The width is read again below either way.
                if (U1.a_2.h(constraints) == Int.MAX_VALUE) {
                    l0.a_2.a("LazyVerticalGrid's width should be bound by parent.")
                }
                val gridWidth = U1.a_2.h(constraints)
                val arrangement = second as m0.g_2
                // The arrangement's spacing goes through the density's N to give an integer used
                // in the width arithmetic.
                val spacing = density.N(arrangement.a())
                val columnCount = (first as p0.a_2).a
                // Split the width evenly; the first columns take one extra pixel of the remainder
                val available = gridWidth - (columnCount - 1) * spacing
                val cellSize = available / columnCount
                val remainder = available % columnCount
                val sizes = ArrayList<Int>(columnCount)
                for (column in 0 until columnCount) {
                    sizes.add((if (column < remainder) 1 else 0) + cellSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // c writes into positions using the Ltr direction, and the sizes and positions are
                // returned together in p0.r_2.
                arrangement.c(density, gridWidth, sizeArray, U1.m_2.Ltr, positions)
                p0.r_2(sizeArray, positions)
            }
        }
    }

    /**
     * Builds a kind-15 instance with the owner in first and the state in second.
     */
    constructor(owner: h0.a_2, state: v0.z_2) : super(2) {
        kind = 15
        first = owner
        second = state
    }

    /**
     * General form with kind between the two captured values. Branch 25 uses it to create kind 24.
     */
    constructor(first: Any?, kind: Int, second: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Same as the three-argument form with kind last; changed is accepted but not stored.
     */
    constructor(first: Any?, second: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
    }
}
