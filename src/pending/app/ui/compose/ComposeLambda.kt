/*
 * Dispatches one three-argument function object over numbered kinds 0 to 24 plus a fallback, each
 * body reading the captured data value in its own way. Many kinds emit composable content: they
 * apply a flags-and-composer skip test, then build text, rows, columns or boxes through one fixed
 * node-setup sequence closed by p(true). Other kinds return modifiers whose values are cached in
 * composer slots, measure and place a child for a layout, forward their arguments to a captured
 * function, or validate and push a text selection. Kind 22 keeps a mutable holder whose packed
 * size field is read at call time by a kind 21 instance of this class that kind 22 creates and
 * caches.
 */
package app.ui.compose

import H1.L_2
import I0.P2_2
import I0.Q2_2
import I0.Q_2
import I0.X2_2
import I0.g3_2
import I0.o3_2
import I0.p3_2
import I0.z1_2
import I5.L0_2
import I5.d6_2
import I5.e6_2
import J5.O2_2
import L0.C0
import L0.W0_2
import L0.Z_2
import app.auth.password.DetailRow
import app.auth.password.OrderDetailsComposables
import app.auth.password.paymentDecisionLabelRes
import app.auth.password.returnDecisionLabelRes
import app.checkout.shipping.LabelledButton
import app.checkout.shipping.RemoteImage
import app.models.CustomerBankAccount
import app.models.CustomerPaymentDecision
import app.models.CustomerReturnDecision
import app.cards.LogisticData
import app.order.SummaryStats
import app.theme.Dimens
import app.theme.TypographyDefaults
import app.ui.MultiplexLambda
import app.ui.form.ButtonData
import app.ui.form.StateInitializers
import app.ui.layoutlambdas.LayoutBlock
import app.ui3.CartInfo
import checkout.shipping.TouchToastHandler
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import f0.C_2
import f0.j0_2
import fashion.categories.ui.Category
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda
import m0.H_2
import m0.T_2
import m0.a0_2
import m0.c0_2
import m0.x_2
import u1.J_2
import v0.w0_2
import x1.t0_2
import app.sync.M_2

/**
 * Several composable content, modifier and layout lambdas sharing one class; [kind] selects the body.
 */
class ComposeLambda(
    @JvmField val kind: Int,
    @JvmField val data: Any?,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Every argument arrives as Any? and is cast per kind. A value of the wrong type, or null
     * where a non-null cast is used, throws at the first cast, so each kind must be paired with
     * matching arguments and data.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Used as the starting modifier in kinds 6, 17 and 22. Kinds 3 and 5 read the same
        // X0.o_2.a directly.
        val companionModifier = X0.o_2.a
        // Each cached value below is rebuilt and stored with e0 when composer.H() returns this
        // exact instance, compared with ===, or when that body's key test is true. Otherwise the
        // stored value is reused.
        val emptySlot = L0.k.a
        // Kinds 0 through 24 have explicit branches. Any other value, negative ones included, runs
        // the final else branch.
        when (kind) {
            // Emits data as a single text styled with the k field of the o3_2 value read from
            // local p3_2.a. data must be a non-null String.
            0 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                // Skip test shared by most content kinds. 0x51 is binary 1010001, so flags 16 or
                // 18 both mask to 16 and take the N() path when x() is true. Flags 17 masks to 17
                // and always emits.
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    g3_2.b(
                        data as String, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as L0.p_2).k(p3_2.a) as o3_2).k, composer, 0, 0, 65534
                    )
                }
                return Unit
            }
            // Passes data as a T0.c_2 to P2_2.d with a zero flags argument.
            1 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                // Uses mask 0x11 instead of 0x51. Flags 48 masks to 16 and may skip, while flags
                // 49 masks to 17 and always emits.
                if ((flags and 0x11) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    P2_2.d(data as T0.c_2, composer, 0)
                }
                return Unit
            }
            // Returns a modifier rather than Unit. The T(-1541271084) call at entry is closed by
            // p(false) before the return, and no path returns between them.
            2 -> {
                val receiver = p1 as X0.r_2
                val composer = p2 as L0.p_2
                p3 as Int
                composer.T(-1541271084)
                // pair.b feeds the animated value whose a field becomes the final argument below.
                // pair.a feeds the animated value wrapped in the remembered z1_2. Both go through
                // f0.h_2.a with the same X2_2.a spec.
                val pair = data as Q2_2
                val topPadding = pair.b
                val animationSpec = X2_2.a
                val left = f0.h_2.a(topPadding, animationSpec, composer, 0, 12)
                val right = f0.h_2.a(pair.a, animationSpec, composer, 0, 12)
                val base = androidx.compose.foundation.layout.d_2.p(
                    receiver.c(androidx.compose.foundation.layout.d_2.a),
                    X0.c_2.g,
                    2
                )
                // The z1_2 wrapper is rebuilt only when composer.g(right) is true or the slot is
                // empty. While right stays the same, one instance is reused across calls.
                val changed = composer.g(right)
                var rememberedValue = composer.H()
                if (changed || rememberedValue === emptySlot) {
                    rememberedValue = z1_2(right, 1)
                    composer.e0(rememberedValue)
                }
                // The chain is built in this order: receiver.c with d_2.a, then d_2.p with
                // X0.c_2.g and 2, then a_2.i with the remembered function, and last d_2.m with the
                // a field of left's current value.
                val paddedModifier = androidx.compose.foundation.layout.d_2.m(
                    androidx.compose.foundation.layout.a_2.i(base, rememberedValue as Function1<Any?, Any?>),
                    (left.getValue() as U1.f_2).a
                )
                composer.p(false)
                return paddedModifier
            }
            // Lazy-item content that passes data to DetailRow as a nullable Int, together with
            // true, X0.o_2.a and false, using flags 432 and 8.
            3 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    DetailRow(data as Int?, true, X0.o_2.a, false, composer, 432, 8)
                }
                return Unit
            }
            // Same skip test as kind 3. data must be a non-null SummaryStats, passed to
            // SummaryStatsRow with flags 8.
            4 -> {
                p1 as androidx.compose.foundation.lazy.a_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    OrderDetailsComposables.SummaryStatsRow(data as SummaryStats, composer, 8)
                }
                return Unit
            }
            // Builds one column node whose children are a title text and a LabelledButton. The
            // whole column uses paddedModifier, which applies Dimens.md through a_2.o and then
            // a_2.q.
            5 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    val modifier = X0.o_2.a
                    val spacing = Dimens.md
                    val paddedModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.o(modifier, spacing, 0.0f, 2),
                        0.0f,
                        spacing,
                        0.0f,
                        0.0f,
                        13
                    )
                    // The column measure policy is made from m0.l.c and X0.c_2.m and is installed
                    // on the node through the w1.i_2.e setter below.
                    val columnPolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composer, 0)
                    val composerImpl = composer as L0.p_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composer, paddedModifier)
                    val factory = w1.i_2.b
                    // Every layout node in this class is set up in this order: X(), then
                    // l(factory) when O is true or h0() otherwise, then measure policy, local map,
                    // the key-hash step and the materialized modifier. Its children follow, and it
                    // is closed by p(true).
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, columnPolicy, w1.i_2.e)
                    L0.b_2.x(composer, localMap, w1.i_2.d)
                    val setCompositeKeyHash = w1.i_2.f
                    // The key-hash setter runs when O is true or when H() returns something other
                    // than compoundKey, which was read from P before X(). Otherwise the step is
                    // skipped.
                    if (composerImpl.O || composerImpl.H() != compoundKey) {
                        R5_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    L0.b_2.x(composer, materialized, w1.i_2.c)
                    val savedState = O2_2.b(arrayOf<Any>(), null, StateInitializers.initial, composer, 3080, 6) as Z_2
                    val titleModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.d_2.a,
                        spacing
                    )
                    val title = L0_2.b(composer, 2131887367)
                    val bodyStyle = TypographyDefaults.typography.k
                    // The title uses the e1.r_2.e color and S1.k(3), with titleModifier applying
                    // Dimens.md through a_2.m on d_2.a and flags 432.
                    g3_2.b(
                        title, titleModifier, e1.r_2.e, 0L, null, 0L, null, S1.k(3), 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 432, 0, 65016
                    )
                    val fieldModifier = androidx.compose.foundation.layout.a_2.q(
                        androidx.compose.foundation.layout.a_2.q(modifier, 0.0f, 0.0f, 0.0f, Dimens.lg, 7),
                        0.0f,
                        spacing,
                        0.0f,
                        0.0f,
                        13
                    )
                    val label = L0_2.b(composer, 2131887373)
                    // data must be a non-null ButtonData. The label resolved from the resource id
                    // is passed in the seventh position, and fieldModifier nests two a_2.q calls
                    // using Dimens.lg and Dimens.md.
                    LabelledButton(
                        data as ButtonData, fieldModifier, false, false, false, false, label, null, null, false, 0L,
                        null, composer, 48, 0, 4028
                    )
                    // Closes the column node opened by X() above. The skip path never opens it, so
                    // this call appears only in the emitting branch.
                    composerImpl.p(true)
                }
                return Unit
            }
            // Emits a row that may hold a logo and provider name, then a status text after the
            // row, then for status 3 an extra multi-line text. data must be a LogisticData.
            6 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    val rowPolicy = a0_2.a(m0.l.a, X0.c_2.k, composer, 48)
                    val composerImpl = composer as L0.p_2
                    val compoundKey = composerImpl.P
                    val localMap = composerImpl.m()
                    val materialized = X0.a_2.c(composer, companionModifier)
                    val factory = w1.i_2.b
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(factory)
                    } else {
                        composerImpl.h0()
                    }
                    L0.b_2.x(composer, rowPolicy, w1.i_2.e)
                    L0.b_2.x(composer, localMap, w1.i_2.d)
                    val setCompositeKeyHash = w1.i_2.f
                    if (composerImpl.O || composerImpl.H() != compoundKey) {
                        R5_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                    }
                    L0.b_2.x(composer, materialized, w1.i_2.c)
                    // The conditional logo and name sit inside the U(1899083969) and p(false)
                    // bracket, so the bracket is opened and closed whichever way the status test
                    // goes.
                    composerImpl.U(1899083969)
                    val logistic = data as LogisticData
                    // Only status 2 hides the logo and provider name. Every other status, 3
                    // included, shows both.
                    if (logistic.status != 2) {
                        val logoModifier = androidx.compose.foundation.layout.d_2.d(companionModifier, 16f)
                        RemoteImage(logistic.logo, "provider logo", logoModifier, null, composer, 432, 8)
                        // Between the image and the name, m0.d_2.b receives a d_2.m modifier sized
                        // by Dimens.sm.
                        m0.d_2.b(composer, androidx.compose.foundation.layout.d_2.m(companionModifier, Dimens.sm))
                        val nameStyle = ((composer as L0.p_2).k(p3_2.a) as o3_2).k
                        g3_2.b(
                            logistic.providerName, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            nameStyle, composer, 0, 0, 65534
                        )
                    }
                    // p(false) ends the conditional group and p(true) then ends the row node. The
                    // status text below is therefore emitted after the row, not inside it.
                    composerImpl.p(false)
                    composerImpl.p(true)
                    // The raw status is mapped through w.s_2.j before the tests. Index 0 and any
                    // index above 2 both resolve resource 2131887297, while 1 and 2 each have
                    // their own id. Every branch opens its own U key and closes it right after
                    // resolving the text.
                    val statusIndex = w.s_2.j(logistic.status)
                    val statusText: String
                    if (statusIndex != 0) {
                        if (statusIndex != 1) {
                            if (statusIndex != 2) {
                                composerImpl.U(1899084925)
                                statusText = L0_2.b(composer, 2131887297)
                                composerImpl.p(false)
                            } else {
                                composerImpl.U(1899084855)
                                statusText = L0_2.b(composer, 2131887299)
                                composerImpl.p(false)
                            }
                        } else {
                            composerImpl.U(1899084747)
                            statusText = L0_2.b(composer, 2131887298)
                            composerImpl.p(false)
                        }
                    } else {
                        composerImpl.U(1899084633)
                        statusText = L0_2.b(composer, 2131887297)
                        composerImpl.p(false)
                    }
                    val typographyLocal = p3_2.a
                    g3_2.b(
                        statusText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(typographyLocal) as o3_2).k, composer, 0, 0, 65534
                    )
                    // Only status 3 adds a second text: the resolved label, the formatted date and
                    // the note, joined by two newlines.
                    if (logistic.status == 3) {
                        m0.d_2.b(composer, androidx.compose.foundation.layout.d_2.d(companionModifier, Dimens.xs))
                        val label = L0_2.b(composer, 2131886294)
                        val timestamp = logistic.timestamp
                        // The pattern gives the full weekday name in the device's default locale,
                        // then a comma and day.month.year, with two-digit day and month.
                        val dateText: String? = if (timestamp != null) {
                            SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault()).format(Date(timestamp))
                        } else {
                            null
                        }
                        g3_2.b(
                            label + "\n" + dateText + "\n" + logistic.note, null, 0L, 0L, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, (composerImpl.k(typographyLocal) as o3_2).k, composer, 0, 0, 65534
                        )
                    }
                }
                return Unit
            }
            // Forwards its three arguments unchanged to the captured function and discards the
            // result. p1 may be null, but p2 must be a non-null Boolean and p3 a non-null String.
            7 -> {
                val logisticCode = p1 as Int?
                val shippingCraneUrl = p2 as Boolean
                val labelText = p3 as String
                val block = data as Function3<Int?, Boolean, String, Any?>
                block.invoke(logisticCode, shippingCraneUrl, labelText)
                return Unit
            }
            // Layout measure body. It measures p2 with the a field of the p3 constraints, reports
            // placeable.a and placeable.b to receiver.y0 with an empty map, and places through a
            // MultiplexLambda built from the placeable, kind 10 and data.
            8 -> {
                val receiver = p1 as u1.M_2
                val placeable = (p2 as J_2).d((p3 as U1.a_2).a)
                val width = placeable.a
                val height = placeable.b
                val target = data as e0.t_2
                return receiver.y0(width, height, emptyMap(), MultiplexLambda(placeable, 10, target))
            }
            // Returns data cast to C_2 unchanged. The T(438406499) and p(false) pair is opened and
            // closed with nothing in between.
            9 -> {
                p1 as j0_2
                val composer = p2 as L0.p_2
                p3 as Int
                composer.T(438406499)
                composer.p(false)
                return data as C_2
            }
            // p1 and p3 are only type-checked by their casts, and the a field read from p3 is
            // discarded. The only effect is passing change.c from p2 to the c method of data's b
            // field.
            10 -> {
                p1 as q1.q_2
                val change = p2 as q1.q_2
                (p3 as d1.a_2).a
                val position = change.c
                (data as v0.b0_2).b.c(position)
                return Unit
            }
            // Emits text for a CartData value. Empty, Items and any other subtype each run inside
            // a U group with its own key, so the groups differ by branch.
            11 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    val cartData = data as CartData
                    val cartText: String?
                    if (cartData is CartData.Empty) {
                        val composerImpl = composer as L0.p_2
                        composerImpl.U(-1688418890)
                        // For example, an Empty value with popupDelayMillis 1500 yields the
                        // resolved string followed by " (1500)".
                        cartText = L0_2.b(composerImpl, 2131887124) + " (" + cartData.popupDelayMillis + ")"
                        composerImpl.p(false)
                    } else if (cartData is CartData.Items) {
                        val composerImpl = composer as L0.p_2
                        composerImpl.U(-1688418753)
                        // For title T and detail D the text is T, a newline, the first resolved
                        // string, " (", the second resolved string, a space, D and ")".
                        cartText = cartData.title + "\n" +
                            L0_2.b(composerImpl, 2131887378) +
                            " (" +
                            L0_2.b(composerImpl, 2131886976) +
                            " " +
                            cartData.detail +
                            ")"
                        composerImpl.p(false)
                    } else {
                        val composerImpl = composer as L0.p_2
                        // Any other subtype opens and at once closes its group and leaves cartText
                        // null. The null check below then emits no text at all.
                        composerImpl.U(-801366629)
                        composerImpl.p(false)
                        cartText = null
                    }
                    if (cartText != null) {
                        g3_2.b(
                            cartText, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((composer as L0.p_2).k(p3_2.a) as o3_2).k, composer, 0, 0, 65534
                        )
                    }
                }
                return Unit
            }
            // data may be null. A null decision, or a null resource id returned by
            // paymentDecisionLabelRes, leaves this content empty.
            12 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    val decision = data as CustomerPaymentDecision?
                    val resId: Number? = if (decision != null) paymentDecisionLabelRes(decision) else null
                    if (resId != null) {
                        val text = L0_2.b(composer, resId.toInt())
                        g3_2.b(
                            text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((composer as L0.p_2).k(p3_2.a) as o3_2).k, composer, 0, 0, 65534
                        )
                    }
                }
                return Unit
            }
            13 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    // Unlike kind 12, data is cast to a non-null CustomerReturnDecision, so null
                    // data throws before the lookup. Only a null resource id suppresses the text.
                    val resId: Number? = returnDecisionLabelRes(data as CustomerReturnDecision)
                    if (resId != null) {
                        val text = L0_2.b(composer, resId.toInt())
                        g3_2.b(
                            text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            ((composer as L0.p_2).k(p3_2.a) as o3_2).k, composer, 0, 0, 65534
                        )
                    }
                }
                return Unit
            }
            // Emits two text nodes in order, firstLine then secondLine. Both use the k field of
            // the o3_2 value from p3_2.a, which is read once for each text.
            14 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    val account = data as CustomerBankAccount
                    val firstLine = account.firstLine
                    val typographyLocal = p3_2.a
                    val composerImpl = composer as L0.p_2
                    g3_2.b(
                        firstLine, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.k(typographyLocal) as o3_2).k, composer, 0, 0, 65534
                    )
                    val secondStyle = (composerImpl.k(typographyLocal) as o3_2).k
                    g3_2.b(
                        account.secondLine, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        secondStyle, composer, 0, 0, 65534
                    )
                }
                return Unit
            }
            // Returns a remembered m0.U_2 built from the captured T_2. It is rebuilt when
            // composer.g(insets) is true or the slot is empty, and the stored instance is returned
            // otherwise. The receiver p1 is only cast.
            15 -> {
                p1 as X0.r_2
                val composer = p2 as L0.p_2
                p3 as Int
                composer.T(114694318)
                val insets = data as T_2
                val changed = composer.g(insets)
                var provider = composer.H()
                if (changed || provider === emptySlot) {
                    provider = m0.U_2(insets)
                    composer.e0(provider)
                }
                val result = provider as m0.U_2
                composer.p(false)
                return result
            }
            // Same caching rule as kind 15, but data must be an m0.j0_2 and the cached value is an
            // H_2.
            16 -> {
                p1 as X0.r_2
                val composer = p2 as L0.p_2
                p3 as Int
                composer.T(-1415685722)
                val insets = data as m0.j0_2
                val changed = composer.g(insets)
                var provider = composer.H()
                if (changed || provider === emptySlot) {
                    provider = H_2(insets)
                    composer.e0(provider)
                }
                val result = provider as H_2
                composer.p(false)
                return result
            }
            // Emits a category tile in one of two shapes. A non-empty imageUrl gives a column
            // holding an image box above a label box, while an empty one gives a single box
            // holding only the label. Each shape opens its own U key.
            17 -> {
                p1 as x_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    val category = data as Category
                    val imageLength = category.imageUrl.length
                    val center = X0.c_2.e
                    val fallbackName = category.name
                    val nameResId = category.nameRes
                    // Only the URL length is tested, so any non-empty string, even one of spaces,
                    // takes the image branch.
                    if (imageLength > 0) {
                        val composerImpl = composer as L0.p_2
                        composerImpl.U(-1192133432)
                        val fillMaxSize = androidx.compose.foundation.layout.d_2.a
                        val columnPolicy = m0.v_2.a(m0.l.c, X0.c_2.m, composerImpl, 0)
                        val compoundKey = composerImpl.P
                        val localMap = composerImpl.m()
                        val materialized = X0.a_2.c(composerImpl, fillMaxSize)
                        val factory = w1.i_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.h0()
                        }
                        val setMeasurePolicy = w1.i_2.e
                        L0.b_2.x(composerImpl, columnPolicy, setMeasurePolicy)
                        val setLocalMap = w1.i_2.d
                        L0.b_2.x(composerImpl, localMap, setLocalMap)
                        val setCompositeKeyHash = w1.i_2.f
                        if (composerImpl.O || composerImpl.H() != compoundKey) {
                            R5_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                        }
                        val setModifier = w1.i_2.c
                        L0.b_2.x(composerImpl, materialized, setModifier)
                        // Taller image box when the category has a description.
                        val imageBoxModifier = androidx.compose.foundation.layout.a_2.d(
                            companionModifier,
                            if (category.description == null) 1.1f else 1.85f
                        )
                        // The image box is the first child of the column. It uses a policy from
                        // m0.q_2.d with X0.c_2.e, and it repeats the full setup sequence with its
                        // own key, locals and the a_2.d modifier chosen by description.
                        val imageBoxPolicy = m0.q_2.d(center, false)
                        val imageBoxKey = composerImpl.P
                        val imageBoxLocals = composerImpl.m()
                        val imageBoxMaterialized = X0.a_2.c(composerImpl, imageBoxModifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.h0()
                        }
                        L0.b_2.x(composerImpl, imageBoxPolicy, setMeasurePolicy)
                        L0.b_2.x(composerImpl, imageBoxLocals, setLocalMap)
                        if (composerImpl.O || composerImpl.H() != imageBoxKey) {
                            R5_2.r(imageBoxKey, composerImpl, imageBoxKey, setCompositeKeyHash)
                        }
                        L0.b_2.x(composerImpl, imageBoxMaterialized, setModifier)
                        // The image is the only child of the image box. The p(true) right after it
                        // closes that box before the label box is opened.
                        val imageModifier = androidx.compose.foundation.layout.d_2.c(companionModifier, 0.7f)
                        RemoteImage(category.imageUrl, null, imageModifier, null, composerImpl, 432, 8)
                        composerImpl.p(true)
                        val colorSchemeLocal = I0.T_2.a
                        // The label box background uses the f color of the Q_2 value from local
                        // I0.T_2.a with shape e1.H_2.a, followed by a_2.n applying Dimens.sm
                        // twice.
                        val background = androidx.compose.foundation.a_2.b(
                            fillMaxSize,
                            (composerImpl.k(colorSchemeLocal) as Q_2).f,
                            e1.H_2.a
                        )
                        val padding = Dimens.sm
                        val labelBoxModifier = androidx.compose.foundation.layout.a_2.n(background, padding, padding)
                        val labelBoxPolicy = m0.q_2.d(center, false)
                        val labelBoxKey = composerImpl.P
                        val labelBoxLocals = composerImpl.m()
                        val labelBoxMaterialized = X0.a_2.c(composerImpl, labelBoxModifier)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.h0()
                        }
                        L0.b_2.x(composerImpl, labelBoxPolicy, setMeasurePolicy)
                        L0.b_2.x(composerImpl, labelBoxLocals, setLocalMap)
                        if (composerImpl.O || composerImpl.H() != labelBoxKey) {
                            R5_2.r(labelBoxKey, composerImpl, labelBoxKey, setCompositeKeyHash)
                        }
                        L0.b_2.x(composerImpl, labelBoxMaterialized, setModifier)
                        composerImpl.U(2013793470)
                        // When nameRes is null the lookup is skipped, but the U(2013793470) group
                        // still opens and closes. For example, nameRes null with name "Shoes"
                        // shows Shoes.
                        val resolvedName: String? = if (nameResId == null) null else L0_2.b(composerImpl, nameResId.toInt())
                        composerImpl.p(false)
                        val label = resolvedName ?: fallbackName
                        // labelStyle starts from the l_2 field of the typography value, sets the a
                        // color of the same Q_2 value and weight L1.u_2.j, and passes defaults in
                        // the other slots.
                        val labelStyle = L_2.a(
                            (composerImpl.k(p3_2.a) as o3_2).l_2,
                            (composerImpl.k(colorSchemeLocal) as Q_2).a,
                            0L,
                            L1.u_2.j,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777210
                        )
                        g3_2.b(
                            label, null, 0L, 0L, null, 0L, null, S1.k(3), 0L, 2, false, 2, 0, null, labelStyle,
                            composerImpl, 0, 3120, 54782
                        )
                        // This branch ends with a single A7.a_2.p call taking true, true and
                        // false. The empty-URL branch ends instead with separate p(true) and
                        // p(false) calls.
                        A7.a_2.p(composerImpl, true, true, false)
                    } else {
                        val composerImpl = composer as L0.p_2
                        composerImpl.U(-1192131837)
                        val fillMaxWidth = androidx.compose.foundation.layout.d_2.c
                        // The single box uses a policy from m0.q_2.d with X0.c_2.a on the d_2.c
                        // modifier, and follows the same setup sequence as the nodes above.
                        val boxPolicy = m0.q_2.d(X0.c_2.a, false)
                        val compoundKey = composerImpl.P
                        val localMap = composerImpl.m()
                        val materialized = X0.a_2.c(composerImpl, fillMaxWidth)
                        val factory = w1.i_2.b
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(factory)
                        } else {
                            composerImpl.h0()
                        }
                        L0.b_2.x(composerImpl, boxPolicy, w1.i_2.e)
                        L0.b_2.x(composerImpl, localMap, w1.i_2.d)
                        val setCompositeKeyHash = w1.i_2.f
                        if (composerImpl.O || composerImpl.H() != compoundKey) {
                            R5_2.r(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                        }
                        L0.b_2.x(composerImpl, materialized, w1.i_2.c)
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        val displayType = category.displayType
                        val baseStyle: L_2
                        // displayType 1 or 2 selects a style built with X2_2.c(24), X2_2.c(28) and
                        // weight L1.u_2.j. Any other value, for example 0 or 3, keeps the j style
                        // and changes only the weight.
                        if (displayType != 1 && displayType != 2) {
                            composerImpl.U(952942507)
                            baseStyle = L_2.a(
                                (composerImpl.k(p3_2.a) as o3_2).j, 0L, 0L, L1.u_2.j, null, 0L, 0L, null, null,
                                16777211
                            )
                            composerImpl.p(false)
                        } else {
                            composerImpl.U(952942236)
                            val titleStyle = (composerImpl.k(p3_2.a) as o3_2).j
                            val bold = L1.u_2.j
                            baseStyle = L_2.a(
                                titleStyle, 0L, J5.X2_2.c(24), bold, null, 0L, J5.X2_2.c(28), null, null,
                                16646137
                            )
                            composerImpl.p(false)
                        }
                        // The label is aligned through boxScope.a with X0.c_2.e and then passed
                        // through a_2.o with Dimens.sm.
                        val labelModifier = androidx.compose.foundation.layout.a_2.o(
                            boxScope.a(companionModifier, center),
                            Dimens.sm,
                            0.0f,
                            2
                        )
                        composerImpl.U(952942857)
                        // Same null rule as in the image branch. The name is shown when nameRes is
                        // null, and the U(952942857) group is opened and closed either way.
                        val resolvedName: String? = if (nameResId == null) null else L0_2.b(composerImpl, nameResId.toInt())
                        composerImpl.p(false)
                        val label = resolvedName ?: fallbackName
                        val labelStyle = L_2.a(
                            baseStyle,
                            (composerImpl.k(I0.T_2.a) as Q_2).a,
                            0L,
                            null,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            16777214
                        )
                        g3_2.b(
                            label, labelModifier, 0L, 0L, null, 0L, null, S1.k(3), 0L, 0, false, 0, 0, null,
                            labelStyle, composerImpl, 0, 0, 65020
                        )
                        // p(true) closes the box node and p(false) closes the U(-1192131837) group
                        // opened at the start of this branch.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    }
                }
                return Unit
            }
            // Forwards to the captured function. p1 must be a non-null Number narrowed by toInt,
            // so 3.9 becomes 3, while p2 may be null and p3 must be a non-null Boolean.
            18 -> {
                val deliveryDay = (p1 as Number).toInt()
                val shippingCraneValue = p2 as String?
                val hasValue = p3 as Boolean
                val block = data as Function3<Int?, String?, Boolean?, Any?>
                block.invoke(deliveryDay, shippingCraneValue, hasValue)
                return Unit
            }
            // Returns a q1.w_2 holder that is created once, with no key. Each call then writes
            // data into its a field, clears a on whatever object b holds, and sets b to null, in
            // that order.
            19 -> {
                p1 as X0.r_2
                val composer = p2 as L0.p_2
                p3 as Int
                composer.T(374375707)
                var rememberedValue = composer.H()
                if (rememberedValue === emptySlot) {
                    rememberedValue = q1.w_2()
                    composer.e0(rememberedValue)
                }
                val holder = rememberedValue as q1.w_2
                holder.a = data as TouchToastHandler
                val previous = holder.b
                if (previous != null) {
                    previous.a = null
                }
                holder.b = null
                composer.p(false)
                return holder
            }
            // Applies data as a modifier to the node behind the C0 value's a field. Its key check
            // compares the updater's H() with the P read from composer, which is a different
            // object from the updater.
            20 -> {
                val updater = (p1 as C0).a
                val composer = p2 as L0.l
                p3 as Int
                val compoundKey = (composer as L0.p_2).P
                val materialized = X0.a_2.c(composer, data as X0.r_2)
                val updaterImpl = updater as L0.p_2
                updaterImpl.U(509942095)
                L0.b_2.x(updaterImpl, materialized, w1.i_2.c)
                val setCompositeKeyHash = w1.i_2.f
                if (updaterImpl.O || updaterImpl.H() != compoundKey) {
                    R5_2.r(compoundKey, updaterImpl, compoundKey, setCompositeKeyHash)
                }
                updaterImpl.p(false)
                return Unit
            }
            // Measure body created by kind 22. data is that kind's w0_2 holder, and f is read at
            // each call. For example, f equal to (120 shl 32) or 40 yields 120 and 40, each passed
            // to H5.t_2.d with two bounds of the incoming constraints before U1.a_2.a builds the
            // new constraints.
            21 -> {
                val receiver = p1 as u1.M_2
                val measurable = p2 as J_2
                val constraints = (p3 as U1.a_2).a
                val size = (data as w0_2).f
                // Width and height are packed into the high and low 32 bits.
                val placeable = measurable.d(
                    U1.a_2.a(
                        constraints,
                        H5.t_2.d((size shr 32).toInt(), U1.a_2.j(constraints), U1.a_2.h(constraints)),
                        0,
                        H5.t_2.d((size and 0xffffffffL).toInt(), U1.a_2.i(constraints), U1.a_2.g(constraints)),
                        0,
                        10
                    )
                )
                // Reports the placeable's a and b as this layout's size with an empty map, and
                // places through LayoutBlock kind 17.
                return receiver.y0(placeable.a, placeable.b, emptyMap(), LayoutBlock(placeable, 17))
            }
            // Keeps three chained caches and one mutable holder. The family depends on data and
            // layoutDirection, the typeface loader on the resource loader and family, the holder
            // on all five inputs, and the kind 21 body on the holder.
            22 -> {
                p1 as X0.r_2
                val composer = p2 as L0.p_2
                p3 as Int
                composer.T(1582736677)
                // Density, font resource loader and direction are read from locals t0_2.h, t0_2.k
                // and t0_2.n on every call.
                val density = composer.k(t0_2.h) as U1.c_2
                val fontResourceLoader = composer.k(t0_2.k) as L1.i_2
                val layoutDirection = composer.k(t0_2.n) as U1.m_2
                val fontWeight = data as L_2
                // Boolean or does not short-circuit, so both g calls always run even when the
                // first one is already true.
                val changed = composer.g(fontWeight) or composer.g(layoutDirection)
                var family = composer.H()
                if (changed || family === emptySlot) {
                    family = e6_2.a(fontWeight, layoutDirection)
                    composer.e0(family)
                }
                val familyState = family as L_2
                val changedFont = composer.g(fontResourceLoader) or composer.g(familyState)
                var typefaceLoader = composer.H()
                if (changedFont || typefaceLoader === emptySlot) {
                    val spanStyle = familyState.a
                    // Null span fields fall back: weight to L1.u_2.h, style to 0 and synthesis to
                    // 65535. A span with all three null therefore asks the loader for f, L1.u_2.h,
                    // 0 and 65535.
                    val weight = spanStyle.c ?: L1.u_2.h
                    val fontStyle = spanStyle.d
                    val styleValue = if (fontStyle != null) fontStyle.a else 0
                    val fontSynthesis = spanStyle.e
                    val synthesisValue = if (fontSynthesis != null) fontSynthesis.a else 65535
                    typefaceLoader = (fontResourceLoader as L1.k).b(spanStyle.f, weight, styleValue, synthesisValue)
                    composer.e0(typefaceLoader)
                }
                val typeface = typefaceLoader as W0_2
                // The holder is created only on an empty slot, with data itself stored in d.
                // Because the check right after compares d with familyState, it recomputes f at
                // once whenever familyState differs from data.
                var holder = composer.H()
                if (holder === emptySlot) {
                    val initialTypeface = typeface.getValue()
                    val sizeHolder = w0_2()
                    holder = sizeHolder
                    sizeHolder.a = layoutDirection
                    sizeHolder.b = density
                    sizeHolder.c = fontResourceLoader
                    sizeHolder.d = fontWeight
                    sizeHolder.e = initialTypeface
                    sizeHolder.f = v0.m0_2.b(fontWeight, density, fontResourceLoader)
                    composer.e0(holder)
                }
                val state = holder as w0_2
                val typefaceVal = typeface.getValue()
                // Direction is compared by identity and the other four fields with equals. Any
                // mismatch rewrites all five fields and recomputes f from familyState.
                if (layoutDirection !== state.a ||
                    density != state.b ||
                    fontResourceLoader != state.c ||
                    familyState != state.d ||
                    typefaceVal != state.e
                ) {
                    state.a = layoutDirection
                    state.b = density
                    state.c = fontResourceLoader
                    state.d = familyState
                    state.e = typefaceVal
                    state.f = v0.m0_2.b(familyState, density, fontResourceLoader)
                }
                // The kind 21 body is rebuilt when composer.i(state) is true or the slot is empty.
                // Because state is mutated in place, an existing body reads the new f without
                // being rebuilt.
                val state2 = composer.i(state)
                var layoutValue = composer.H()
                if (state2 || layoutValue === emptySlot) {
                    layoutValue = ComposeLambda(21, state)
                    composer.e0(layoutValue)
                }
                val sizedModifier = androidx.compose.ui.layout.a_2.b(
                    companionModifier,
                    layoutValue as Function3<Any?, Any?, Any?, Any?>
                )
                composer.p(false)
                return sizedModifier
            }
            // Shows CartInfo.count as decimal text, so 7 becomes "7", with the e1.r_2.e color, the
            // o typography style and flags 384.
            23 -> {
                p1 as c0_2
                val composer = p2 as L0.l
                val flags = (p3 as Number).toInt()
                if ((flags and 0x51) == 16 && (composer as L0.p_2).x()) {
                    composer.N()
                } else {
                    val countText = (data as CartInfo).count.toString()
                    val white = e1.r_2.e
                    g3_2.b(
                        countText, null, white, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        ((composer as L0.p_2).k(p3_2.a) as o3_2).o, composer, 384, 0, 65530
                    )
                }
                return Unit
            }
            // Pushes a new selection. Unless fromHandle is true, both ends are first mapped
            // through state.w.m. The result is true only when state.u is true, the pair differs
            // from the current one, and both ends lie in 0..length.
            24 -> {
                var selStart = (p1 as Number).toInt()
                var selEnd = (p2 as Number).toInt()
                val fromHandle = p3 as Boolean
                val state = data as x0.i_2
                if (!fromHandle) {
                    selStart = state.w.m(selStart)
                }
                if (!fromHandle) {
                    selEnd = state.w.m(selEnd)
                }
                val enabled = state.u
                var selectionChanged = false
                if (enabled) {
                    val currentSelection = state.r.b
                    // The current selection packs the start in the upper 32 bits and the end in
                    // the lower 32. For example, a current value of (2,5) with new ends (2,5)
                    // changes nothing and returns false.
                    if (selStart != (currentSelection shr 32).toInt() ||
                        selEnd != (currentSelection and 0xffffffffL).toInt()
                    ) {
                        // With text length 10, the pair (3,12) fails the max check and only resets
                        // the field state. The pair (7,3) passes, because only min and max are
                        // tested, not their order.
                        if (Math.min(selStart, selEnd) >= 0 &&
                            Math.max(selStart, selEnd) <= state.r.a.b.length
                        ) {
                            // A non-empty range that does not come from a handle calls f(true). A
                            // collapsed range or any handle move calls q(false) and o(None)
                            // instead.
                            if (!fromHandle && selStart != selEnd) {
                                state.x.f(true)
                            } else {
                                val fieldState = state.x
                                fieldState.q(false)
                                fieldState.o(v0.K_2.None)
                            }
                            // The pushed value keeps the text state.r.a and carries the range
                            // d6_2.a(selStart, selEnd), with null as the third argument.
                            state.s.v.invoke(M1.y_2(state.r.a, d6_2.a(selStart, selEnd), null))
                            selectionChanged = true
                        } else {
                            val fieldState = state.x
                            fieldState.q(false)
                            fieldState.o(v0.K_2.None)
                        }
                    }
                }
                return selectionChanged
            }
            else -> {
                // Fallback for any kind outside 0..24. It keeps a size state created once from
                // U1.l(0L), a provider keyed with i(reporter), and a transform keyed with
                // g(density), then combines the two in I9.E_2 with 24 and applies the result to
                // the receiver.
                val receiver = p1 as X0.r_2
                val composer = p2 as L0.p_2
                p3 as Int
                composer.T(1980580247)
                val density = composer.k(t0_2.h) as U1.c_2
                var sizeState = composer.H()
                if (sizeState === emptySlot) {
                    sizeState = L0.b_2.t(U1.l(0L))
                    composer.e0(sizeState)
                }
                val sizeStateValue = sizeState as Z_2
                val reporter = data as M_2
                val reporterChanged = composer.i(reporter)
                var positionProvider = composer.H()
                if (reporterChanged || positionProvider === emptySlot) {
                    positionProvider = x1.t_2(reporter, 5, sizeStateValue)
                    composer.e0(positionProvider)
                }
                // The provider and the transform both receive the same sizeStateValue instance.
                // That instance is created only on the empty slot, so neither rebuild replaces it.
                val onPosition = positionProvider as Function0<Any?>
                val densityChanged = composer.g(density)
                var sizeTransform = composer.H()
                if (densityChanged || sizeTransform === emptySlot) {
                    sizeTransform = app.sync.Q_2(density, sizeStateValue, 1)
                    composer.e0(sizeTransform)
                }
                val sizeTransformLambda = sizeTransform as Function1<Any?, Any?>
                val magnifierSpec = z0.x_2.a
                val transformed = X0.a_2.a(receiver, I9.E_2(onPosition, 24, sizeTransformLambda))
                composer.p(false)
                return transformed
            }
        }
    }
}
