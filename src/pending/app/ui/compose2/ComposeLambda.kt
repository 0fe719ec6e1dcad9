/*
 * Puts twenty-nine numbered callback bodies and one fallback into a single two-argument lambda.
 * The constructors store a captured receiver, an extra value and an integer kind, and invoke
 * switches on kind to run the matching body. Most kinds read the first argument as an L0.l
 * composer and the second as an integer, then call one screen or content function with receiver
 * and extra cast to that screen's types. Kind 12 takes two numbers and kind 28 takes a settings
 * item and a Boolean instead. Each kind must be paired with a receiver and extra of exactly the
 * types its branch casts to, or invoke throws ClassCastException.
 */
package app.ui.compose2

import android.content.Context
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import common.AddressEditNavigator
import app.ui3.ResultStatus
import components.LabelledButton
import components.contentInsets
import components.contentInsetsPadding
import composables.ObserveLifecycle
import composables.OrderDetailsScreen
import app.cart.ui.SetNewPasswordScreen
import composables.SettingsContent
import composables.openSystemSettings
import de.melrefen.inbound.ui.MainActivity
import de.melrefen.inbound.ui.auth.passwordreset.PasswordForgottenViewModel
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import de.melrefen.inbound.ui.auth.registration.verify.VerifyViewModel
import de.melrefen.inbound.ui.auth.setpassword.SetNewPasswordViewModel
import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel
import de.melrefen.inbound.ui.profile.resetemail.ResetEmailViewModel
import de.melrefen.inbound.ui.profile.resetpassword.ResetPasswordViewModel
import de.melrefen.inbound.ui.settings.SettingsViewModel
import app.inbound.manual.DispatchingLambda
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import app.ui.screens.ActionInvoker
import lambdas.Function0Lambda
import navigation.MainScreen
import navigation.Navigator
import navigation.OrderDetailsNavigator
import navigation.RegistrationNavigator
import app.newsletter.ConstraintAnchorLambda
import observed.ObservedState
import app.orders.model.OrderDetails
import app.orders.model.OrderType
import app.orders.model.PaymentPart
import registration.County
import screens.AddressEditScreen
import screens.AlreadyVerifiedContent
import screens.ClickableItem
import app.auth.password.DismissibleDialog
import app.auth.password.NewsletterContent
import screens.OrderHeader
import app.auth.password.PasswordForgottenScreen
import screens.PaymentPartRow
import screens.PreferencesScreen
import screens.QrCodeList
import screens.RegistrationScreen
import app.auth.password.ResetEmailScreen
import app.auth.password.ResetPasswordScreen
import screens.VerificationFailedContent
import screens.VerifiedContent
import screens.VerifyScreen
import screens.formattedText
import screens.resourceText
import settings.SettingsItemType
import settings.SettingsState
import app.theme.Dimens
import app.verification.VerificationStatus

/** Two-argument lambda whose body is chosen by [kind]; [receiver] and [extra] are its captured values. */
class ComposeLambda(val receiver: Any?, val kind: Int, val extra: Any?) :
    Lambda<Unit>(2), Function2<Any?, Any?, Unit> {

    /**
     * Stores model as receiver and navigator as extra under kind 24; modifier and flags are
     * accepted but not kept.
     */
    constructor(modifier: X0.r_2?, model: SetNewPasswordViewModel?, navigator: Navigator?, flags: Int) :
        this(model, 24, navigator)

    /**
     * Selects kind 3 with scope as receiver and model as extra; onClick is not stored, so kind 3
     * gets its click handler from scope instead.
     */
    constructor(scope: a2.o_2?, onClick: Function0<*>?, model: NewsletterViewModel?) :
        this(scope, 3, model)

    /**
     * Selects kind 16 with onBack kept as extra; flags is discarded.
     */
    constructor(model: UserReturnDecisionPreferencesViewModel?, onBack: Function0<*>?, flags: Int) :
        this(model, 16, onBack)

    /**
     * Takes extra second and kind last, then reorders them for the primary constructor; flags is
     * discarded.
     */
    constructor(receiver: Any?, extra: Any?, flags: Int, kind: Int) :
        this(receiver, kind, extra)

    /**
     * Needed for the casts to generic types such as List<String>, Function0<Unit> and Function1,
     * which cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Unit {
        // Compared by identity with what H() returns in kinds 6 and 15; a match means no value is
        // stored yet, so one is built and stored with e0.
        val empty = L0.k.a
        // Shared starting value for the padding and layout calls in kinds 3, 4, 6 and 15.
        val mInstance = X0.o_2.a
        when (kind) {
            0 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                // The integer argument is converted but never used; the screen gets L0.b_2.A(9)
                // instead. Every branch that only forwards to one screen follows this pattern, and
                // only the number given to A changes (1, 9, 65 or 71).
                AddressEditScreen(receiver as AddressEditViewModel, extra as AddressEditNavigator, composer, L0.b_2.A(9))
            }
            1 -> {
                val composer = p1 as L0.l
                // Mask 11 keeps bits 0, 1 and 3. The result is exactly 2 for inputs such as 2 or
                // 6, but not for 3 (gives 3) or 10 (gives 10). Only in that case is x() consulted,
                // and N() replaces MainScreen when x() returns true.
                if (((p2 as Number).toInt() and 11) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // Both receiver and extra must be MainActivity instances: navigationState is
                    // read from receiver, and extra is passed whole, along with a fixed 72.
                    MainScreen((receiver as MainActivity).navigationState, extra as MainActivity, composer, 72)
                }
            }
            2 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                NewsletterContent(receiver as NewsletterViewModel, extra as Navigator, composer, L0.b_2.A(9))
            }
            3 -> {
                val composer = p1 as L0.l
                // Same test as kind 1, written with xor: ((x and 11) xor 2) is zero exactly when
                // (x and 11) equals 2.
                if ((((p2 as Number).toInt() and 11) xor 2) == 0 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val logic = receiver as a2.o_2
                    logic.d()
                    // d() runs before c() is read. Then b() is called twice on the a2.o_2 taken
                    // from c().b, and only the first result is kept as the click handler.
                    val state = logic.c().b as a2.o_2
                    val handler1 = state.b()
                    state.b()
                    // Insets from the composer come first; screenPadding is then applied
                    // horizontally to that result, so both paddings add up.
                    val insets = contentInsetsPadding(mInstance, contentInsets(composer))
                    val horizontal = Dimens.screenPadding
                    val mod = androidx.compose.foundation.layout.a_2.o(insets, horizontal, 0.0f, 2)
                    val vertical = Dimens.itemSpacing
                    // itemSpacing goes in the second float slot of q. The result, the first
                    // handler and topAnchor are combined by a2.o_2.a into the value the container
                    // is built around.
                    val clickable = a2.o_2.a(
                        androidx.compose.foundation.layout.a_2.q(mod, 0.0f, vertical, 0.0f, 0.0f, 13),
                        handler1,
                        ConstraintAnchorLambda.topAnchor
                    )
                    // Computed before X() so it can be written into the composer right after the
                    // node is started. The writes go in the order e, d, f (guarded) and c.
                    val boxMeasure = m0.v_2.a(m0.l.c, X0.c_2.m, composer, 0)
                    val p1c = composer as L0.p_2
                    val cc = p1c.P
                    val comp = p1c.m()
                    val composedMod = X0.a_2.c(composer, clickable)
                    val factory = w1.i_2.b
                    // X() here and p(true) near the end bracket the children of this container.
                    // Between them, l(factory) runs when O is true and h0() otherwise.
                    p1c.X()
                    if (p1c.O) {
                        p1c.l(factory)
                    } else {
                        p1c.h0()
                    }
                    L0.b_2.x(composer, boxMeasure, w1.i_2.e)
                    L0.b_2.x(composer, comp, w1.i_2.d)
                    val setterFn = w1.i_2.f
                    // The f setter is applied only when O is true or when H() differs from cc,
                    // which was read from P before X().
                    if (p1c.O || p1c.H() != cc) {
                        R5_2.r(cc, p1c, cc, setterFn)
                    }
                    L0.b_2.x(composer, composedMod, w1.i_2.c)
                    val mod2 = androidx.compose.foundation.layout.a_2.q(mInstance, 0.0f, horizontal, 0.0f, vertical, 5)
                    val args = arrayOfNulls<Any>(1)
                    val model = extra as NewsletterViewModel
                    // Fills the single format argument with the view model's current email. The
                    // text therefore follows whatever state() returns when this branch runs.
                    args[0] = model.state().email
                    I0.g3_2.b(
                        formattedText(2131886916, args, composer), mod2, 0L, 0L, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 48, 0, 131068
                    )
                    val mod3 = androidx.compose.foundation.layout.a_2.o(mInstance, 0.0f, vertical, 1)
                    val label = resourceText(composer, 2131886923)
                    // Function0Lambda(13, model) is the button action and the resource text is its
                    // label; the model is the same NewsletterViewModel taken from extra.
                    LabelledButton(
                        Function0Lambda(13, model), mod3, false, false, false, false, label, null, null, false, 0L,
                        null, composer, 48, 0, 4028
                    )
                    // Closes what X() opened above. Kind 4 keeps the same pairing.
                    p1c.p(true)
                }
            }
            4 -> {
                val composer = p1 as L0.l
                // Mask 3 keeps only the two low bits, so this holds for 2 or 6 but not for 3.
                if (((p2 as Number).toInt() and 3) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // receiver must be an m0.V_2. It is combined with the value built from
                    // mInstance and the two I0.x_2 fields.
                    val padded = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.layout.d_2.a(mInstance, I0.x_2.c, I0.x_2.d),
                        receiver as m0.V_2
                    )
                    val bm = m0.a0_2.a(m0.l.e, X0.c_2.k, composer, 54)
                    val p1c = composer as L0.p_2
                    val cc = p1c.P
                    val comp = p1c.m()
                    val composedMod = X0.a_2.c(composer, padded)
                    val factory = w1.i_2.b
                    p1c.X()
                    if (p1c.O) {
                        p1c.l(factory)
                    } else {
                        p1c.h0()
                    }
                    L0.b_2.x(composer, bm, w1.i_2.e)
                    L0.b_2.x(composer, comp, w1.i_2.d)
                    val setterFn = w1.i_2.f
                    if (p1c.O || p1c.H() != cc) {
                        R5_2.r(cc, p1c, cc, setterFn)
                    }
                    L0.b_2.x(composer, composedMod, w1.i_2.c)
                    (extra as T0.c_2).invoke(m0.d0_2.a, composer, 6)
                    p1c.p(true)
                }
            }
            5 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 3) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // Only forwards the j field of receiver and the content in extra; no mask
                    // logic beyond the check above.
                    I0.g3_2.a((receiver as I0.o3_2).j, extra as T0.c_2, composer, 0)
                }
            }
            6 -> {
                val composer = p1 as L0.l
                if ((3 and (p2 as Number).toInt()) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val mod = androidx.compose.ui.layout.a_2.c(mInstance, "indicator")
                    val p1c = composer as L0.p_2
                    val box = receiver as L0.W0_2
                    // A new I0.z1_2 over box is built and stored only when g(box) reports a change
                    // or nothing is stored yet. Otherwise the instance returned by H() is reused.
                    val changed = p1c.g(box)
                    var remembered = p1c.H()
                    if (changed || remembered === empty) {
                        remembered = I0.z1_2(box, 0)
                        p1c.e0(remembered)
                    }
                    val mod2 = androidx.compose.ui.graphics.a_2.a(mod, remembered as Function1<Any?, Unit>)
                    val color = (extra as I0.w1_2).c
                    val elevation = K0.k.a
                    // The colour comes from the c field of extra and is combined with
                    // I0.n2_2.a(p1c, 5) on top of the modifier tagged "indicator".
                    m0.q_2.a(androidx.compose.foundation.a_2.b(mod2, color, I0.n2_2.a(p1c, 5)), p1c, 0)
                }
            }
            7 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 3) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // extra is declared nullable but is asserted with !!, so a null extra throws
                    // NullPointerException before receiver is invoked.
                    val state = extra as I0.y2_2?
                    (receiver as T0.c_2).invoke(state!!, composer, 0)
                }
            }
            8 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 3) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    (receiver as T0.c_2).invoke(extra as ArrayList<*>, composer, 0)
                }
            }
            9 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                QrCodeList(receiver as List<*>, extra as String, composer, L0.b_2.A(9))
            }
            10 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                // OrderHeader is the only call here given A(71).
                OrderHeader(receiver as OrderDetails, extra as OrderType, composer, L0.b_2.A(71))
            }
            11 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                PaymentPartRow(receiver as PaymentPart, extra as OrderType, composer, L0.b_2.A(9))
            }
            12 -> {
                // Kind 12 gets two numbers, not a composer. For invoke(1, 2.5), j receives 1.0f, k
                // receives 2.5f, and the shared FloatRef also ends up holding 1.0f, so whoever
                // holds that ref can read the last first value.
                val fa = (p1 as Number).toFloat()
                val fb = (p2 as Number).toFloat()
                val state = (receiver as J0.r_2).a
                state.j.i(fa)
                state.k.i(fb)
                (extra as Ref.FloatRef).element = fa
            }
            13 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                DismissibleDialog(receiver as ActionInvoker, extra as Function0<Unit>, composer, L0.b_2.A(1))
            }
            14 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                ClickableItem(receiver as String, extra as Function0<Unit>, composer, L0.b_2.A(1))
            }
            15 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 11) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val p1c = composer as L0.p_2
                    // U(1054121670) and p(false) bracket the loop, so the number of ClickableItem
                    // calls between them can change with the list length.
                    p1c.U(1054121670)
                    for (item in receiver as List<String>) {
                        val dispatcher = extra as DispatchingLambda
                        // Each item gets its own stored ActionInvoker(dispatcher, 20, item),
                        // rebuilt when the dispatcher or that item changes. For ["a", "b"], two
                        // rows are emitted, each with its own invoker.
                        val changed = p1c.g(dispatcher) or p1c.g(item)
                        var remembered = p1c.H()
                        if (changed || remembered === empty) {
                            remembered = ActionInvoker(dispatcher, 20, item)
                            p1c.e0(remembered)
                        }
                        ClickableItem(item, remembered as Function0<Unit>, p1c, 0)
                    }
                    p1c.p(false)
                    // Emitted after the loop with a screenPadding size, so it still appears when
                    // the list is empty.
                    m0.d_2.b(p1c, androidx.compose.foundation.layout.d_2.m(mInstance, Dimens.screenPadding))
                }
            }
            16 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                PreferencesScreen(
                    receiver as UserReturnDecisionPreferencesViewModel,
                    extra as Function0<Unit>,
                    composer,
                    L0.b_2.A(65)
                )
            }
            17 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                PasswordForgottenScreen(receiver as PasswordForgottenViewModel, extra as Navigator, composer, L0.b_2.A(9))
            }
            18 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                ResetEmailScreen(receiver as ResetEmailViewModel, extra as Navigator, composer, L0.b_2.A(9))
            }
            19 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 11) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    val country = receiver as County
                    // Matches by code, not by object identity, so a different County instance with
                    // the same code still counts as selected. A null selection gives null on the
                    // right-hand side of the comparison.
                    val code = country.code
                    val selected = extra as County?
                    val style: H1.L_2
                    if (code == selected?.code) {
                        val p1c2 = composer as L0.p_2
                        // Each branch opens a U group with its own key and closes it with p(false)
                        // before the name is drawn, so switching between selected and unselected
                        // changes which group is used.
                        p1c2.U(-2079367482)
                        // Both branches read the same size and colour through k; only the font
                        // differs, with L1.u_2.j for the selected entry and L1.u_2.h otherwise.
                        val typoSize = (p1c2.k(I0.p3_2.a) as I0.o3_2).k
                        val customFont = L1.u_2.j
                        style = H1.L_2.a(
                            typoSize, (p1c2.k(I0.T_2.a) as I0.Q_2).b, 0L, customFont, null, 0L, 0L, null, null,
                            16777210
                        )
                        p1c2.p(false)
                    } else {
                        val p1c2 = composer as L0.p_2
                        p1c2.U(-2079367211)
                        val typoSizeFont = (p1c2.k(I0.p3_2.a) as I0.o3_2).k
                        val regularFont = L1.u_2.h
                        style = H1.L_2.a(
                            typoSizeFont, (p1c2.k(I0.T_2.a) as I0.Q_2).b, 0L, regularFont, null, 0L, 0L, null, null,
                            16777210
                        )
                        p1c2.p(false)
                    }
                    I0.g3_2.b(
                        country.name, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer,
                        0, 0, 65534
                    )
                }
            }
            20 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                RegistrationScreen(receiver as RegistrationViewModel, extra as RegistrationNavigator, composer, L0.b_2.A(9))
            }
            21 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                ResetPasswordScreen(receiver as ResetPasswordViewModel, extra as Navigator, composer, L0.b_2.A(9))
            }
            22 -> {
                val composer = p1 as L0.l
                if (((p2 as Number).toInt() and 11) == 2 && (composer as L0.p_2).x()) {
                    (composer as L0.p_2).N()
                } else {
                    // The cast allows null, which falls to the else branch. A non-null value of
                    // any other type throws ClassCastException.
                    val status = (receiver as ResultStatus).value as VerificationStatus?
                    val navigator = extra as Navigator
                    val p1c2 = composer as L0.p_2
                    when (status) {
                        VerificationStatus.VERIFIED -> {
                            p1c2.U(757948644)
                            VerifiedContent(navigator, p1c2, 0)
                            p1c2.p(false)
                        }
                        VerificationStatus.ALREADY_VERIFIED -> {
                            p1c2.U(757948714)
                            AlreadyVerifiedContent(navigator, p1c2, 0)
                            p1c2.p(false)
                        }
                        VerificationStatus.FAILED -> {
                            p1c2.U(757948796)
                            VerificationFailedContent(navigator, p1c2, 0)
                            p1c2.p(false)
                        }
                        // PENDING and the else case draw nothing, but each still opens and closes
                        // its own keyed group.
                        VerificationStatus.PENDING -> {
                            p1c2.U(757948866)
                            p1c2.p(false)
                        }
                        else -> {
                            p1c2.U(757948889)
                            p1c2.p(false)
                        }
                    }
                }
            }
            23 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                VerifyScreen(receiver as VerifyViewModel, extra as Navigator, composer, L0.b_2.A(9))
            }
            24 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                SetNewPasswordScreen(receiver as SetNewPasswordViewModel, extra as Navigator, composer, L0.b_2.A(65))
            }
            25 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                OrderDetailsScreen(receiver as OrderDetailsViewModel, extra as OrderDetailsNavigator, composer, L0.b_2.A(9))
            }
            26 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                ObserveLifecycle(receiver as ObservedState, extra as androidx.lifecycle.n_2, composer, L0.b_2.A(1))
            }
            27 -> {
                val composer = p1 as L0.l
                (p2 as Number).toInt()
                SettingsContent(receiver as SettingsState, extra as Function1<Any?, Unit>, composer, L0.b_2.A(1))
            }
            28 -> {
                // A settings callback rather than content: p1 must be a SettingsItemType and p2 a
                // Boolean, or the casts throw.
                val type = p1 as SettingsItemType
                val enabled = p2 as Boolean
                when (type) {
                    // SYSTEM_SETTINGS ignores enabled and opens system settings from the Context
                    // in receiver. Every other type passes type and enabled to the
                    // SettingsViewModel in extra.
                    SettingsItemType.SYSTEM_SETTINGS -> {
                        openSystemSettings(receiver as Context)
                    }
                    else -> {
                        (extra as SettingsViewModel).onSettingChanged(type, enabled)
                    }
                }
            }
            else -> {
                val composer = p1 as L0.l
                val changed = (p2 as Number).toInt()
                // flag is false only when the two low bits equal 2. For example, 6 gives false and
                // 3 gives true.
                val flag = (changed and 3) != 2
                val p1c = composer as L0.p_2
                // K receives bit 0 and flag. Only when it returns true are the two strings passed
                // to T1.a_2.c with an empty argument array; otherwise N() runs.
                if (p1c.K(changed and 1, flag)) {
                    val arr = arrayOfNulls<Any>(0)
                    T1.a_2.c(receiver as String, extra as String, p1c, arr)
                } else {
                    p1c.N()
                }
            }
        }

        return Unit
    }
}
