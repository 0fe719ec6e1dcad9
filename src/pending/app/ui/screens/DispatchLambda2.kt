/*
 * Bundles many one-argument callbacks into one class and chooses the body to run from kind. The
 * receiver, argument and extra fields are untyped, and invoke casts them to whatever the chosen
 * branch expects. A kind paired with values of the wrong types therefore fails with
 * ClassCastException on the first cast. The secondary constructors fix kind at 3, 13 and 29, so
 * their parameter types match what those branches cast to. Some branches launch coroutines or
 * register lifecycle observers and return at once. Others compute a value such as a traversal
 * decision, a boolean or an offset.
 */
package app.ui.screens

import I5.b6_2
import J5.J3_2
import J5.K3_2
import J5.M3_2
import J5.N3_2
import J5.X2_2
import J5.Y2_2
import K5.J6_2
import K5.k7_2
import L0.W0_2
import analytics.FashionPurchaseJob
import analytics.PurchaseEventJob
import analytics.SelectPromotionEvent
import analytics.TrackProfitMargin
import android.graphics.Canvas
import android.text.Layout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import cards.DisposableEffectListener
import app.wrapper.DisposableHandle
import app.cart.CartType
import app.cards.CheckoutViewModel
import com.braze.models.cards.Card
import app.ui3.BottomSheetHandler
import components.ResizableTextStyle
import app.inbound.manual.ScanResult
import components.SheetStateEffect2
import de.melrefen.inbound.ui.campaignpromo.CampaignPromoViewModel
import de.melrefen.inbound.ui.media.scan.ScanViewModel
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import app.fashion.Action
import app.fashion.LoggedIn as LoggedInState
import i0.N0_2
import i0.Q0_2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lists.EmptyItemContent
import app.models.MediaCart
import newsletter.NewsletterResultJob
import app.newsletter.NewsletterSubscribeJob
import orderdetails.ui.SwitchComposableLambda
import app.orders.model.OrderDetails
import app.orders.model.OrderType
import app.inbound.manual.ManualInputItemKeyLambda
import app.inbound.manual.ScannedItem
import summary.CartSummaryMapper
import java.math.BigDecimal
import java.util.concurrent.CancellationException

/**
 * Several single-argument lambdas sharing one class; [kind] selects which body runs,
 * and [receiver], [argument] and [extra] hold the captured values.
 */
class DispatchLambda2(
    val receiver: Any?,
    val argument: Any?,
    val extra: Any?,
    val kind: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Sets kind to 3: invoke launches a job in scope that is built from sheet and the incoming
     * float, and then attaches a completion handler built from sheet and block.
     */
    constructor(scope: CoroutineScope, sheet: I0.q2_2, block: () -> Unit) :
        this(scope, sheet, block, 3)

    /**
     * Sets kind to 13: invoke then compares the incoming node with t and with j.f, and hands every
     * other node to block as a boolean test.
     */
    constructor(t: c1.t_2, j: c1.j_2, block: (Any?) -> Any?) :
        this(t, j, block, 13)

    /**
     * Sets kind to 29, which matches no numbered branch, so invoke runs the else branch with scope
     * as the callback and z and z1 as the two holders.
     */
    constructor(scope: (Any?) -> Any?, z: L0.Z_2, z1: L0.Z_2) :
        this(scope, z, z1, 29)

    /**
     * The locals declared before the when act as per-call defaults for several branches. f1 starts
     * at 1.0 and only kind 21 negates it, and i1 stays 0, which serves as the false result in kind
     * 13 and the zero fallback in kinds 14 and 23. o1 is set only together with w or offset, which
     * is why the later non-null assertions on those variables hold.
     */
    override fun invoke(o: Any?): Any? {
        var f1 = 1.0F
        var f2 = 0.0F
        var i1 = 0
        var w: x1.w_2? = null
        var offset: e1.O_2? = null
        var o1: Any? = null
        val b = receiver
        val d1 = extra
        val c2 = argument
        return when (kind) {
            0 -> {
                // Kind 0 passes the arguments in a different order from the fields: the incoming
                // state first, then receiver, argument and extra.
                val state = o as ScreenState
                val fn = c2 as (Any?) -> Any?
                val m = d1 as f0.m_2
                val c1 = b as U1.c_2
                ScreenStateHolder(state, c1, fn, m)
            }
            1 -> {
                val mediaCart = o as MediaCart
                val model = b as ScanViewModel
                // The total is the sum of all item prices. The last value is the price of the
                // first item whose product id equals extra, or ZERO when no item matches. For
                // example, prices 2 and 3 with extra naming the second product give a total of 5
                // and a price of 3.
                model.analyticsManager.trackAddToCart(
                    CartType.MEDIA,
                    ((c2 as ScanResult).item as ScannedItem).offerData.id,
                    mediaCart.items.sumOf { it.price },
                    mediaCart.items
                        .find { it.product.id == d1 as String }?.price ?: BigDecimal.ZERO)
                Unit
            }
            2 -> {
                val booleanValue = o as Boolean
                val jobState = d1 as BottomSheetHandler
                // The subscribe job is always launched in the receiver scope. The result job is
                // launched only when the flag is true, and it runs in the view model's own scope
                // instead.
                val job = NewsletterSubscribeJob(jobState, null)
                (b as CoroutineScope).launch(block = job)
                if (booleanValue) {
                    val model = c2 as NewsletterViewModel
                    model.viewModelScope.launch(block = NewsletterResultJob(model, null))
                }
                Unit
            }
            3 -> {
                // Any Number is accepted here and narrowed to Float before it is captured in the
                // sheet block.
                val floatValue = (o as Number).toFloat()
                val sheet = c2 as I0.q2_2
                val block = I0.i1_2(sheet, floatValue, null)
                val job = (b as CoroutineScope).launch(block = block)
                val fn = d1 as () -> Unit
                // Job.invokeOnCompletion fires on normal completion, failure or cancellation
                // alike, so the handler built from sheet and fn runs in every case.
                job.invokeOnCompletion(I0.h1_2(sheet, fn, 1))
                Unit
            }
            4 -> {
                val c = c2 as (Any?) -> Any?
                val observer = J0.a_2(0, c)
                val owner = b as LifecycleOwner
                // The observer is added before J0.b_2 is built from the same owner and observer,
                // so the returned object refers to exactly what was registered.
                owner.lifecycle.addObserver(observer)
                val a = d1 as () -> Unit
                J0.b_2(a, owner, observer, 0)
            }
            5 -> {
                val w = o as u1.W_2
                val q2 = (b as u1.M_2).q()
                val v = c2 as J0.v_2
                // q2 chooses between the two sources of the offset amount c3.
                val c3 = if (q2)
                    v.o.d().c(v.o.h.value)
                else
                    v.o.f().toFloat()
                val q3 = v.q
                // Only the axis that matches q receives c3, and the other axis gets 0 from f2. For
                // example, Horizontal with c3 = 12 gives (12, 0), and a q that is neither
                // orientation gives (0, 0).
                val f4 = if (q3 == i0.m0_2.Horizontal) c3 else 0.0F
                val f5 = if (q3 == i0.m0_2.Vertical) c3 else f2
                val c4 = va.a_2.c(f4)
                val c5 = va.a_2.c(f5)
                u1.W_2.d(w, d1 as u1.X_2, c4, c5)
                Unit
            }
            6 -> {
                val z = d1 as L0.Z_2
                val obs = c2 as Card
                // The listener is registered on the owner's lifecycle, and the returned
                // DisposableHandle is given the same owner and listener.
                val d = DisposableEffectListener(obs, z)
                val owner = b as LifecycleOwner
                owner.lifecycle.addObserver(d)
                DisposableHandle(owner, 0, d)
            }
            7 -> {
                val g = b as U0.g_2
                // The duplicate check runs before any mutation. A key that g.b already reports
                // therefore throws IllegalArgumentException and leaves both g.a and g.b unchanged.
                if (g.b.b(c2)) {
                    val key = c2
                    throw IllegalArgumentException("Key $key was used multiple times ")
                }
                // The key is removed from g.a first and then recorded in g.b together with j, and
                // only then is the returned J0.b_2 built.
                g.a.remove(c2)
                val b1 = g.b
                val j = d1 as U0.j_2
                b1.l(c2, j)
                J0.b_2(g, c2, j, 1)
            }
            8 -> {
                val r = o as o0.r_2
                // When the receiver collection is empty, only the fixed empty content is emitted
                // and the state list is not read.
                if ((b as V0.q_2).isEmpty()) {
                    o0.r_2.b(r, EmptyItemContent.content)
                } else {
                    val value = (c2 as W0_2).value as List<String>
                    val size = value.size
                    // Both key lambdas and the item composable capture the same list snapshot, and
                    // size supplies the item count passed to q.
                    val d = ManualInputItemKeyLambda(4, value)
                    val d1b = ManualInputItemKeyLambda(5, value)
                    val c = d1 as CartSummaryMapper
                    val f = SwitchComposableLambda(value, 3, c)
                    val c1 = T0.c_2(true, -1091073711, f)
                    (r as o0.f_2).q(size, d, d1b, c1)
                }
                Unit
            }
            9 -> {
                val p = (o as g1.d_2).A().y()
                val j = b as X1.q_2
                // Drawing is skipped entirely when visibility is 8. Otherwise j.x is true for the
                // duration of the draw and reset to false afterwards, even when nothing is drawn.
                if (j.view.visibility != 8) {
                    j.x = true
                    val n = (c2 as w1.G_2).n
                    if (n != null) {
                        w = n
                        o1 = w
                    }
                    // The canvas is drawn only when the argument's n is non-null. w!! cannot fail
                    // here because o1 is assigned only alongside w.
                    if (o1 != null) {
                        val canvas: Canvas = e1.c_2.a(p)
                        w!!.`getAndroidViewsHandler$ui_release`()
                        (d1 as X1.q_2).draw(canvas)
                    }
                    j.x = false
                }
                Unit
            }
            10 -> {
                val deepLink = o as String
                // The promotion event is launched on the io dispatcher and is not awaited. The
                // argument callback then runs before the extra callback, which receives the deep
                // link.
                val c3 = (b as CampaignPromoViewModel).analyticsTracker
                val b1 = c3.dispatchers.io
                val block = SelectPromotionEvent(c3, null)
                c3.scope.launch(b1, block = block)
                (c2 as () -> Unit).invoke()
                (d1 as (String) -> Unit).invoke(deepLink)
                Unit
            }
            11 -> {
                val x0 = o as w1.x0_2
                val f = x0 as a1.f_2
                val f1b = c2 as a1.f_2
                val result: w1.w0_2
                // A node is accepted only when the drag-and-drop manager's set contains it and the
                // J3_2 check against extra passes. An accepted node is stored in the ObjectRef and
                // stops the traversal, and any other node lets the traversal continue. This branch
                // returns directly from invoke.
                if (((w1.f_2.w(f1b) as x1.w_2).dragAndDropManager as a1.a_2).b.contains(f)
                    && J3_2.a(f, K3_2.a(d1 as P3.n_2))
                ) {
                    (b as Ref.ObjectRef<Any?>).element = x0
                    result = w1.w0_2.CancelTraversal
                } else {
                    result = w1.w0_2.ContinueTraversal
                }
                return result
            }
            12 -> {
                val g = o as a2.g_2
                val b1 = a2.r_2.b
                g.c(a2.s_2(b1))
                val d2 = a2.r_2.d
                g.b(a2.s_2(d2))
                val c3 = g.c
                val c4 = c3.c
                M3_2.a(g.e, c4, 6)
                val h = b as a2.h_2
                // The receiver's d is applied with 16f. Below, the second value is c3.d when
                // argument is null, otherwise extra's b, and it is applied with 36f.
                N3_2.a(g.d, h.d, 16f, 4)
                val k1 = if ((c2 as Function1<*, *>?) == null) c3.d
                else (d1 as a2.h_2).b
                val f4 = 36f
                N3_2.a(g.f, k1, f4, 4)
                Unit
            }
            13 -> {
                val t = o as c1.t_2
                // The predicate result is false when the node is the receiver itself, because i1
                // stays 0. Reaching the argument's root f throws, and any other node gets the
                // extra predicate's boolean.
                if (t != b as c1.t_2) {
                    if (t == (c2 as c1.j_2).f) {
                        throw IllegalStateException("Focus search landed at the root.")
                    } else {
                        i1 = if ((d1 as (Any?) -> Any?).invoke(t) as Boolean)
                        1 else 0
                    }
                }
                i1 != 0
            }
            14 -> {
                val h = o as OrderDetails
                val t = b as CheckoutViewModel
                val h1 = t.analytics
                val c3 = h.melrefenOrderId
                // A null order id becomes an empty string, and null items give a count of 0.
                val s = (c3?.toString()) ?: ""
                val t2 = h.items
                val i2 = t2?.size ?: 0
                val b1 = t.orderType
                val s3 = h.currency
                val b2 = h1.dispatchers.io
                val q2 = h.announcedPrice
                val i = TrackProfitMargin(h1, s, s3, i2, q2, b1, null)
                // Up to three analytics jobs are launched on io without waiting: profit margin and
                // purchase event always, and the fashion purchase only for OrderType.Fashion.
                h1.scope.launch(b2, block = i)
                val decimal = c2 as BigDecimal
                // A null extra value is replaced with ZERO before it reaches the purchase event.
                var decimal1 = d1 as BigDecimal?
                if (decimal1 == null) decimal1 = BigDecimal.ZERO
                t2?.size
                val h2 = t.analytics
                val b3 = h2.dispatchers
                val b4 = b3.io
                val c6 = h.melrefenOrderId
                val b5 = h.orderId
                val j = PurchaseEventJob(h2, b1, b5, c6, decimal, decimal1, null)
                val a3 = h2.scope
                a3.launch(b4, block = j)
                if (b1 == OrderType.Fashion) {
                    val z = h.shipment
                    val a4 = z?.provider?.providerId
                    val s4 = a4 ?: ""
                    val y1 = h.paymentDecision
                    val a5 = y1?.type
                    val s5 = a5 ?: ""
                    val q = y1?.price
                    val value = t.paymentMethodStore.state.value as Action
                    // s6 stays null unless the payment method state is LoggedIn, in which case it
                    // is picked by order type from "existing" or "new".
                    val s6 = if (value is LoggedInState)
                        value.pickByOrderType(b1, "existing", "new")
                    else null
                    // When items is null, the count falls back to i1, which is 0 here.
                    val i4 = t2?.size ?: i1
                    val j1 = h.totalPrice
                    var a6 = j1?.value
                    // A missing total price is sent as ZERO.
                    if (a6 == null) a6 = BigDecimal.ZERO
                    val b7 = b3.io
                    val c7 = h.melrefenOrderId
                    a3.launch(b7,
                        block = FashionPurchaseJob(h2, c7, s3, s4, s5, q, s6, i4, a6, null))
                }
                Unit
            }
            15 -> {
                val z = b as d.z_2
                val owner = c2 as LifecycleOwner
                val c = d1 as e.c_2
                z.a(owner, c)
                I0.s0_2(7, c)
            }
            16 -> {
                val q = b as V0.q_2
                val l1 = d1 as e0.l
                J0.b_2(q, c2, l1, 2)
            }
            17 -> {
                // Each null holder falls back to a default: 1.0 for the three float setters and
                // e1.O_2.b for the last one.
                val i = o as e1.I_2
                val h0 = b as f0.h0_2?
                i.a(if (h0 != null) (h0.value as Number).toFloat() else 1.0F)
                val h01 = c2 as f0.h0_2?
                i.l(if (h01 != null) (h01.value as Number).toFloat() else 1.0F)
                // Both l and m read the argument holder. f1 is still 1.0 at this point, because
                // only kind 21 changes it.
                i.m(if (h01 != null) (h01.value as Number).toFloat() else f1)
                val h03 = d1 as f0.h0_2?
                i.u(if (h03 != null) (h03.value as e1.O_2).a else e1.O_2.b)
                Unit
            }
            18 -> {
                // Ordinal 0 prefers e's offset and then f's, ordinal 1 uses the receiver offset,
                // and ordinal 2 prefers f's and then e's. Any other ordinal throws C1.e_2. When
                // neither candidate exists, the result is e1.O_2.b.
                val ordinal = (o as e0.v_2).ordinal
                val e = c2 as e0.E_2
                val f = d1 as e0.F_2
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw C1.e_2(0)
                        }
                        val d2 = f.a.d
                        if (d2 != null) {
                            offset = e1.O_2(d2.a)
                            o1 = offset
                        } else {
                            val d4 = e.a.d
                            if (d4 != null) {
                                offset = e1.O_2(d4.a)
                                o1 = offset
                            }
                        }
                    } else {
                        offset = b as e1.O_2
                        o1 = offset
                    }
                } else {
                    val d2 = e.a.d
                    if (d2 != null) {
                        offset = e1.O_2(d2.a)
                        o1 = offset
                    } else {
                        val d4 = f.a.d
                        if (d4 != null) {
                            offset = e1.O_2(d4.a)
                            o1 = offset
                        }
                    }
                }
                val l1 = if (o1 != null) offset!!.a else e1.O_2.b
                e1.O_2(l1)
            }
            19 -> {
                val l1 = c2 as d3.l
                val q = b as V0.q_2
                // l1 is added to q before J0.b_2 is built from m, l1 and q.
                q.add(l1)
                val m = d1 as e3.m_2
                J0.b_2(m, l1, q, 3)
            }
            20 -> {
                val k1 = o as f3.k
                val e = d1 as app.flow.E_2
                Y.c_2.a(b as Y.c_2, k1, c2 as app.flow.E_2, e)
            }
            21 -> {
                val floatValue = (o as Number).toFloat()
                val k1 = b as i0.k
                // When k1.q is false, f1 becomes -1, so the delta is negated before it goes into
                // p1 and the consumed amount is negated back. This keeps f5 in the same direction
                // as the requested float.
                if (!k1.q) f1 = -1.0F
                val f4 = f1 * floatValue
                val p1 = k1.p
                val d2 = p1.d(p1.g(f4))
                val a3 = (d1 as N0_2).a
                val f5 = p1.f(p1.d(Q0_2.a(a3, a3.j, d2, 1))) * f1
                // If less was consumed than requested, the job is cancelled with a
                // CancellationException. For example, a request of 10 with 4 consumed cancels with
                // "(4.0 < 10.0)", while 10 consumed does nothing.
                if (Math.abs(f5) < Math.abs(floatValue)) {
                    val job = c2 as Da.h0_2
                    val e2 = CancellationException(
                        "Scroll animation cancelled because scroll was not consumed " +
                            "($f5 < $floatValue)")
                    e2.initCause(null)
                    job.g(e2)
                }
                Unit
            }
            22 -> {
                val q = o as q1.q_2
                val i = b as V.i_2
                J6_2.a(i, q)
                val h = c2 as q1.H_2
                // The single value a3 is packed into both components, so both axes share one
                // maximum.
                val a3 = w1.f_2.v(h).A.a()
                val a4 = Y2_2.a(a3, a3)
                // Non-positive components are only reported through t1.a_2.b with the value, and
                // the method carries on.
                if (!(U1.q_2.b(a4) > 0.0f && U1.q_2.c(a4) > 0.0f)) {
                    t1.a_2.b("maximumVelocity should be a positive value. You specified=" + U1.q_2.g(a4))
                }
                val b1 = U1.q_2.b(a4)
                val b2 = i.b as r1.c_2
                val b3 = b2.b(b1)
                val c4 = U1.q_2.c(a4)
                val c5 = i.c as r1.c_2
                // Each axis is computed against its own component. After reading, both trackers
                // have d cleared and e zeroed and i.a is reset to 0, so the next gesture starts
                // fresh.
                val a5 = Y2_2.a(b3, c5.b(c4))
                ha.k.o(b2.d, null)
                b2.e = 0
                ha.k.o(c5.d, null)
                c5.e = 0
                i.a = 0L
                val u = (d1 as i0.L_2).u
                // The result is delivered only when u exists, and a NaN component is sent as 0.
                if (u != null) {
                    val a6 = i0.M_2.a
                    val a7 = Y2_2.a(
                        if (java.lang.Float.isNaN(U1.q_2.b(a5))) 0.0f else U1.q_2.b(a5),
                        if (java.lang.Float.isNaN(U1.q_2.c(a5))) 0.0f else U1.q_2.c(a5)
                    )
                    u.j(i0.v_2(a7))
                }
                Unit
            }
            23 -> {
                val i = o as H1.I_2
                val b1 = i.b
                val i2 = b1.f - 1
                b1.m(i2)
                val h1 = b1.h
                val f4: Layout =
                    (h1[b6_2.b(i2, h1)] as H1.r_2).a.d.f
                val a3 = I1.l.a
                // i4 is 1 when the last line is ellipsized, and otherwise falls back to i1, which
                // is 0.
                val i4 = if (f4.getEllipsisCount(i2) > 0) 1 else i1
                val z = c2 as L0.Z_2
                // Each ellipsized pass shrinks the size by 1 until it reaches minFontSize, and the
                // z flag marks the branch as done. For example, current 14 with minimum 10 gives
                // 13, while current 11 gives 10, which is not above the minimum, so the size is
                // clamped to 10 and z becomes true.
                if (i4 != 0 && !(z.value as Boolean)) {
                    val z1 = d1 as L0.Z_2
                    val f5 = U1.o_2.c((z1.value as U1.o_2).a) - 1
                    val b2 = (b as ResizableTextStyle).minFontSize
                    if (f5 <= U1.o_2.c(b2)) {
                        z1.value = U1.o_2(b2)
                        z.value = true
                    } else {
                        val d2 = X2_2.d(f5, 4294967296L)
                        z1.value = U1.o_2(d2)
                    }
                } else {
                    // No ellipsis, or an already finished pass, just marks the branch as done.
                    z.value = true
                }
                Unit
            }
            24 -> {
                val booleanValue = o as Boolean
                val l1 = c2 as BottomSheetHandler
                val a = d1 as () -> Unit
                // The sheet effect receives the incoming flag and the callback and is launched in
                // the receiver scope.
                val j0 = SheetStateEffect2(l1, booleanValue, a, null)
                (b as CoroutineScope).launch(block = j0)
                Unit
            }
            25 -> {
                val w = o as u1.W_2
                val p = b as m0.P_2
                val q2 = p.q
                val c = d1 as u1.M_2
                val x = c2 as u1.X_2
                // p.q selects f or d, and both receive the same two offsets converted through c.N.
                if (q2) {
                    u1.W_2.f(w, x, c.N(p.o), c.N(p.p))
                } else {
                    u1.W_2.d(w, x, c.N(p.o), c.N(p.p))
                }
                Unit
            }
            26 -> {
                val w = o as u1.W_2
                val q = b as m0.Q_2
                val a3 = (q.o.invoke(c2 as u1.M_2) as U1.j_2).a
                val p1 = q.p
                val x = d1 as u1.X_2
                if (p1) {
                    // a3 is split into its upper 32 bits and lower 32 bits, which are passed as
                    // two separate ints.
                    u1.W_2.g(w, x, (a3 shr 32).toInt(), (a3 and 4294967295L).toInt())
                } else {
                    u1.W_2.j(w, x, (a3 shr 32).toInt(), (a3 and 4294967295L).toInt(), null, 12)
                }
                Unit
            }
            27 -> {
                val w = o as u1.W_2
                val s = b as m0.S_2
                val s1 = s.s
                val c = d1 as u1.M_2
                val x = c2 as u1.X_2
                // Like kind 25, but the choice comes from s.s on m0.S_2.
                if (s1) {
                    u1.W_2.f(w, x, c.N(s.o), c.N(s.p))
                } else {
                    u1.W_2.d(w, x, c.N(s.o), c.N(s.p))
                }
                Unit
            }
            28 -> {
                val i = o as e1.I_2
                val z = b as L0.Z_2
                // Four holder values are copied onto i, with the first value passed through
                // k7_2.c.
                i.l(k7_2.c(z))
                i.m((z.value as Number).toFloat())
                i.v(((c2 as L0.Z_2).value as Number).toFloat())
                i.x(((d1 as L0.Z_2).value as Number).toFloat())
                Unit
            }
            else -> {
                // Handles kind 29 and any other unmatched value. The y object is stored in the
                // argument holder and the new string is written to extra. The callback fires only
                // when the string changed, so "a" to "a" skips it and "a" to "b" calls it with
                // "b".
                val y = o as M1.y_2
                (c2 as L0.Z_2).value = y
                val z = d1 as L0.Z_2
                val a3 = (z.value as String) == y.a.b
                val a4 = y.a
                z.value = a4.b
                if (!a3) {
                    (b as (Any?) -> Any?).invoke(a4.b)
                }
                Unit
            }
        }
    }
}
