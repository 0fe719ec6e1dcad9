/*
 * Renders one of several screens or sections inside a composable slot, picked by caseIndex. Each
 * call receives a Composer and change flags and returns early when the composer may skip.
 * Otherwise it casts the three stored values to the types its case expects and calls the matching
 * screen function. Most cases wrap the stored Navigator or ScreenHost in small action objects,
 * each given its own numeric index, and pass them as callbacks. The stored changedBits are masked
 * and combined into the flags argument of each callee.
 */
package orderdetails.ui

import app.navigation.NavigationLambda

import app.auth.password.CartTypeComposables
import app.auth.password.PaymentPreferencesComposables

import app.checkout.shipping.CheckoutScreenKt
import app.checkout.shipping.ReminderScreenKt

import app.checkout.screens.CombinedCheckoutScreenKt
import app.checkout.screens.ReminderScreenContentKt
import app.common.ScreenHost
import app.fashion.size.SmartSizeScreenKt
import app.logistics.LogisticProvider
import app.orders.list.ItemListActions
import app.orders.model.OrderDetails
import app.routing.Navigator
import app.routing.NavigatorAction
import app.routing.actions.HostAction
import app.routing.actions.HostNavigatorAction
import app.routing.actions.RouteAction
import app.routing.args.ArgumentAction
import app.shipping.ShippingState

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel
import de.melrefen.inbound.ui.fashion.size.SmartSizeViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel

import kotlin.jvm.internal.Lambda

/**
 * The three untyped values mean different things in each case, and a value of the wrong type fails
 * with ClassCastException on invoke. Cases 0 to 5 have their own branch, and any other index falls
 * to the payment preferences branch.
 */
class DetailContentLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val dependency: Any?,
    private val changedBits: Int,
    private val caseIndex: Int
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    /**
     * Takes changedBits before a Navigator and reorders them into the primary constructor, so
     * callers of this form always store a Navigator as the dependency.
     */
    constructor(primary: Any?, secondary: Any?, changedBits: Int, dependency: Navigator, caseIndex: Int) :
        this(primary, secondary, dependency, changedBits, caseIndex)

    /**
     * p1 is never read, p2 must be the Composer, p3 must be a Number carrying change flags, and
     * the result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed and the composer allows skipping: reuse the previous content
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        when (caseIndex) {
            0 -> {
                val action = dependency as OrderDetailsAction
                val state = primary as AppScreens
                val order = secondary as OrderDetails
                // Visibility is fixed to true, so the voucher section is shown whenever this case
                // is composed.
                AnimatedVisibility(
                    true, null, null, null, null,
                    composableLambda(composer, 1733232697, true, VoucherSectionContent(state, order, action, changedBits)),
                    composer, 196614, 30
                )
            }
            1 -> {
                // Shifting comes before masking. For example, changedBits 0x7000 becomes 0x38, and
                // (0x38 and 0x380) or ((0x38 and 0x70) or 8) gives 0 or 0x38 = 0x38.
                val shifted = changedBits shr 9
                val actions = dependency as ItemListActions
                CartTypeComposables.ItemList(
                    primary as List<*>, secondary as () -> Unit, actions, composer,
                    (shifted and 0x380) or ((shifted and 0x70) or 8)
                )
            }
            2 -> {
                val navigator = dependency as Navigator
                // Every callback wraps the same navigator, and some also wrap the host. They
                // differ only in the numeric index given to each.
                val navigatorAction = NavigatorAction(navigator, 7)
                val host = secondary as ScreenHost
                val hostAction = HostAction(0, host, navigator)
                val hostNavigatorAction = HostNavigatorAction(0, host, navigator)
                val navigatorAction1 = NavigatorAction(navigator, 8)
                val navigatorAction2 = NavigatorAction(navigator, 9)
                val hostNavigatorAction1 = HostNavigatorAction(1, host, navigator)
                // changedBits 0x3C5 keeps 0x380 and adds 0x40, giving 0x3C0.
                val flags = changedBits and 0x380 or 0x40
                CombinedCheckoutScreenKt.CombinedCheckoutScreen(
                    primary as CheckoutCombinedViewModel, host, navigatorAction, hostAction, hostNavigatorAction,
                    navigatorAction1, navigatorAction2, hostNavigatorAction1, composer, flags
                )
            }
            3 -> {
                // The argument is read from the navigator once and cached in the composition.
                // Composer.Empty means nothing is cached yet. A null result is cached too, so a
                // missing argument is not read again on recomposition.
                var remembered = composer.rememberedValue()
                val navigator = primary as Navigator
                if (remembered === Composer.Empty) {
                    remembered = ReminderScreenKt.readArgument(navigator, "logisticProvider", false) as LogisticProvider?
                    composer.updateRememberedValue(remembered)
                }
                val logisticProvider = remembered as LogisticProvider?
                if (logisticProvider != null) {
                    val argumentAction = ArgumentAction(navigator, 26, logisticProvider)
                    val host = dependency as ScreenHost
                    val hostAction = HostAction(1, host, navigator)
                    val hostNavigatorAction = HostNavigatorAction(2, host, navigator)
                    val navigatorAction = NavigatorAction(navigator, 12)
                    val navigatorAction1 = NavigatorAction(navigator, 13)
                    val hostNavigatorAction1 = HostNavigatorAction(3, host, navigator)
                    val hostNavigatorAction2 = HostNavigatorAction(4, host, navigator)
                    val navigatorAction2 = NavigatorAction(navigator, 14)
                    val flags = changedBits and 0x70 or 0x208
                    CheckoutScreenKt.ShippingScreen(
                        secondary as ShippingState, host, logisticProvider, argumentAction, hostAction,
                        hostNavigatorAction, navigatorAction, navigatorAction1, hostNavigatorAction1,
                        hostNavigatorAction2, navigatorAction2, false, composer, flags, 0, 2048
                    )
                }
            }
            4 -> {
                val navigator = dependency as Navigator
                // Here the raw changedBits go to the navigation callback, and SmartSizeScreen gets
                // the fixed flags value 72.
                val navigationLambda = NavigationLambda(navigator, changedBits, 6)
                SmartSizeScreenKt.SmartSizeScreen(
                    primary as ScreenTrackingViewModel, secondary as SmartSizeViewModel, navigationLambda, composer, 72
                )
            }
            5 -> {
                val navigator = dependency as Navigator
                val routeAction = RouteAction(navigator, 21)
                val routeAction1 = RouteAction(navigator, 22)
                val flags = changedBits and 0x70 or 8
                ReminderScreenContentKt.ReminderScreen(
                    primary as ReminderViewModel, secondary as ScreenHost, routeAction, routeAction1, composer, flags
                )
            }
            else -> {
                val navigator = dependency as Navigator
                val routeAction = RouteAction(navigator, 27)
                // The infix calls run left to right: changedBits 0x16 becomes 2 after the shift,
                // stays 2 after masking with 0xe, and becomes 0x42 after adding 0x40.
                val flags = changedBits shr 3 and 0xe or 0x40
                val viewModel = secondary as UserPaymentDecisionPreferencesViewModel
                PaymentPreferencesComposables.PaymentPreferencesContent(
                    primary as ScreenHost, viewModel, routeAction, composer, flags
                )
            }
        }
        return Unit
    }
}
