/*
 * Zero-argument function object that runs one of many actions chosen by caseIndex, casting target
 * and arg to the types that case expects. The cases cover payment method selection, help links,
 * onboarding and tutorial steps, vouchers, preferences, form and toggle state, layout helpers and
 * checkout shipping. Only case 5 returns a value; every other case returns Unit. The secondary
 * constructors fix caseIndex and put their arguments into target and arg, sometimes in swapped
 * order.
 */
package app.bankaccount

import L0.Z_2
import Ra.W_2
import actions.PendingAction
import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import components.ClipboardUtils
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import de.melrefen.inbound.ui.voucher.VoucherSelectionViewModel
import form.FieldState
import g0.K_2
import handlers.LinkHandler
import handlers.TargetNode
import help.HelpLink
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import model.ShippingAddress
import app.navigation2.NavigationAction
import onboarding.OnboardingItem
import onboarding.OnboardingPage
import options.CountOption
import options.OptionEvent
import preferences.PreferenceChangeListener
import screens.ScreenConstants
import shipping.ShippingActionJob
import shipping.ShippingOptionJob
import u1.V_2
import user.TutorialCompletedJob
import user.TutorialSeenJob
import user.TutorialSkippedJob
import voucher.ApplyVoucherCodeJob
import voucher.Voucher
import voucher.VoucherCodeViewModel
import voucherselection.SelectVoucherJob
import x1.a0_2

/**
 * target and arg are untyped, so a caseIndex paired with the wrong objects fails with
 * ClassCastException only when invoked.
 */
class ViewModelLambda(
    @JvmField val target: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val arg: Any?,
) : Lambda<Any?>(0), () -> Any? {

    // case 14
    constructor(flag: Z_2<Boolean>, state: FieldState) : this(state, 14, flag)

    // case 21
    constructor(navigatorState: d3.n_2, entry: d3.l, flag: Boolean) : this(navigatorState, 21, entry)

    // case 7
    constructor(vm: TutorialViewModel, cb: Function0<*>) : this(vm, 7, cb)

    // case 19
    constructor(handler: Function1<*, *>, ev: OptionEvent) : this(handler, 19, ev)

    override fun invoke(): Any? {
        when (caseIndex) {
            // Switches to bank payment, then sets the boolean state held in arg to false.
            0 -> {
                (target as UpdateBankAccountViewModel).selectPaymentMethod(PaymentMethod.BANK)
                (arg as Z_2<Boolean>).value = false
            }
            1 -> {
                (target as UpdateBankAccountViewModel).selectPaymentMethod(arg as PaymentMethod)
            }
            2 -> {
                val url = (arg as HelpLink).url
                @Suppress("UNCHECKED_CAST")
                (target as Function1<String, Unit>).invoke(url)
            }
            3 -> {
                (target as LinkHandler).invoke(arg as HelpLink)
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<OnboardingItem, Unit>).invoke(arg as OnboardingItem)
            }
            5 -> {
                // Case 5 is the only branch that returns a value; arg supplies the name and each
                // enum constant is added with false.
                val serializer = target as Ra.y_2
                @Suppress("UNCHECKED_CAST")
                val values = serializer.b as Array<Enum<*>>
                // Descriptor with one element per enum constant, in declaration order
                val descriptor: W_2 = Ra.x_2(arg as String, values.size)
                for (value in values) {
                    descriptor.k(value.name, false)
                }
                return descriptor
            }
            6 -> {
                // Cases 6 and 7 pass an event name and a business_category pair to the tracker
                // before running the callback in arg, so tracking always comes first.
                val v = target as TutorialViewModel
                v.userManager.tracker.z(
                    "tutorial_f_onboard_terms_and_conditions",
                    Pair("business_category", "fashion"),
                )
                @Suppress("UNCHECKED_CAST")
                (arg as Function1<String, Unit>).invoke("help-fashion-sale-terms")
            }
            7 -> {
                val v = target as TutorialViewModel
                v.userManager.tracker.z(
                    "tutorial_f_onboard_sale_now",
                    Pair("business_category", "fashion"),
                )
                @Suppress("UNCHECKED_CAST")
                (arg as Function0<Unit>).invoke()
            }
            8 -> {
                val v = target as TutorialViewModel
                val view = arg as Z_2<Boolean>
                val userRepo = v.userManager
                // Passes a TutorialSeenJob to Da.A_2.x before setting the flag in arg to true.
                Da.A_2.x(
                    userRepo.scope,
                    userRepo.dispatchers.io,
                    null,
                    TutorialSeenJob(userRepo, null),
                    2,
                )
                view.value = true
            }
            9 -> {
                val v = target as TutorialViewModel
                val userRepo = v.userManager
                Da.A_2.x(
                    userRepo.scope,
                    userRepo.dispatchers.io,
                    null,
                    TutorialSkippedJob(userRepo, null),
                    2,
                )
                // Skipping hides both the tutorial and the fashion start page before navigating.
                v.onboardingPreferences.setPageVisible(OnboardingPage.TUTORIAL, false)
                v.onboardingPreferences.setPageVisible(OnboardingPage.FASHION_START_PAGE, false)
                (arg as NavigationAction).invoke()
            }
            10 -> {
                val v = target as TutorialViewModel
                val action = v.availability
                // Only eligible, invited or opted-in availability completes the tutorial;
                // otherwise nothing happens, not even navigation. Unlike case 9, the fashion start
                // page is made visible.
                if (action.isEligible() || action.isInvited() || action.isOptedIn()) {
                    val userRepo = v.userManager
                    Da.A_2.x(
                        userRepo.scope,
                        userRepo.dispatchers.io,
                        null,
                        TutorialCompletedJob(userRepo, null),
                        2,
                    )
                    v.onboardingPreferences.setPageVisible(OnboardingPage.TUTORIAL, false)
                    v.onboardingPreferences.setPageVisible(OnboardingPage.FASHION_START_PAGE, true)
                    (arg as NavigationAction).invoke()
                }
            }
            11 -> {
                val voucherCode = (arg as Voucher).code
                val vm = target as VoucherSelectionViewModel
                // Voucher and shipping cases pass viewModelScope with null and 3, whereas the
                // tutorial cases pass the user manager's scope, io dispatcher and 2.
                Da.A_2.x(
                    vm.viewModelScope,
                    null,
                    null,
                    SelectVoucherJob(vm, voucherCode, null),
                    3,
                )
            }
            12 -> {
                val voucherCode = (arg as Voucher).code
                ClipboardUtils.copyText(target as Context, voucherCode)
            }
            13 -> {
                (target as SharedPreferences).registerOnSharedPreferenceChangeListener(arg as PreferenceChangeListener)
            }
            14 -> {
                // Built by the (flag, state) constructor; it flips the flag and marks the field
                // touched whatever the new value is.
                val flag = arg as Z_2<Boolean>
                flag.value = !flag.value
                (target as FieldState).touched = true
            }
            15 -> {
                val handler = arg as CountOption
                @Suppress("UNCHECKED_CAST")
                (target as Function1<Int?, Unit>).invoke(handler.count)
            }
            16 -> {
                val flag = arg as Z_2<Boolean>
                // Clears the flag before running the pending action.
                flag.value = false
                (target as PendingAction).invoke()
            }
            17 -> {
                (target as b1.b_2).q.invoke(arg as b1.c_2)
            }
            18 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<Any?>
                // The value is stored in the shared ObjectRef rather than returned, and invoke
                // still returns Unit.
                val value = (arg as c1.t_2).O0()
                ref.element = value
            }
            19 -> {
                // Built by the (handler, ev) constructor, which puts the handler in target.
                @Suppress("UNCHECKED_CAST")
                (target as Function1<OptionEvent, Unit>).invoke(arg as OptionEvent)
            }
            20 -> {
                val code = arg as String
                val vm = target as VoucherCodeViewModel
                Da.A_2.x(
                    vm.viewModelScope,
                    null,
                    null,
                    ApplyVoucherCodeJob(vm, code, null),
                    3,
                )
            }
            21 -> {
                (target as d3.n_2).d(arg as d3.l)
            }
            22 -> {
                (target as e3.m_2).f(arg as d3.l, false)
            }
            23 -> {
                val value = arg
                (target as Fa.i_2).j(value)
            }
            24 -> {
                // Acts only when target is a TargetNode, passing ScreenConstants.DEFAULT_KEY to
                // arg.
                if (target is TargetNode) {
                    val key = ScreenConstants.DEFAULT_KEY
                    (arg as a0_2).a(key)
                }
            }
            25 -> {
                val node = target as g0.r_2
                val shape = node.r
                val state = arg as w1.I_2
                val size = state.a.c()
                // Recomputes the node's w field from its r field, using the size, layout direction
                // and state.
                node.w = shape.n(size, state.layoutDirection, state)
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                val sizeRef = target as Ref.ObjectRef<Any?>
                val state = arg as K_2
                val local = V_2.a
                sizeRef.element = w1.f_2.i(state, local)
            }
            27 -> {
                val param = arg as ShippingAddress
                val address = param.id
                val vm = target as CheckoutShippingViewModel
                // The id is selected before the address itself.
                vm.selectAddressId(address)
                vm.selectAddress(param)
            }
            28 -> {
                val result = arg as PendingAction
                val vm = target as CheckoutShippingViewModel
                Da.A_2.x(
                    vm.viewModelScope,
                    null,
                    null,
                    ShippingActionJob(vm, result, null),
                    3,
                )
            }
            else -> {
                // Any caseIndex not listed above, including 29 and negative values, runs this
                // branch and needs arg to be an OptionEvent.
                val event = arg as OptionEvent
                val vm = target as CheckoutShippingViewModel
                Da.A_2.x(
                    vm.viewModelScope,
                    null,
                    null,
                    ShippingOptionJob(event, vm, null),
                    3,
                )
            }
        }
        return Unit
    }
}
