/*
 * Function2 class whose id selects one of four bodies, each casting the three captured values and
 * the two arguments to the types that body needs. Id 0 handles a chosen cart type: it may turn a
 * cached logistic provider into a checkout shipping mode, adds the mapped order type to the cart
 * view model and passes a route string to n. Ids 1 and 2 forward the captured values to x1.t0_2.a,
 * and any other id renders ScannedHistoryScreen. An id paired with the wrong argument types fails
 * with ClassCastException at the first cast.
 */
package app.navigation2

import android.net.Uri
import app.cart.CartType
import app.cart.ui.CacheExtensionsKt
import app.cart.ui.CartStateMapper
import app.checkout.CheckoutShippingMode
import app.dto.LogisticProviderDto
import app.media.history.ScannedHistoryComposables
import app.orders.model.OrderType
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import de.melrefen.inbound.ui.media.history.ScannedHistoryViewModel

class NavigationActionLambda(
    val navController: Any?,
    val onScanFailureLog: Any?,
    val addNewOrder: Any?,
    val id: Int,
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ) {
        when (id) {
            0 -> {
                val orderType: CartType = p1 as CartType
                val isLoggedIn: Boolean = p2 as Boolean
                val appNavController: d3.C_2 = navController as d3.C_2
                // The 'checkoutShippingMode' entry is written only when popSecondaryValue returns
                // a provider for 'logisticProvider'; a null result leaves that entry as it was.
                val logisticWsProviderDto: LogisticProviderDto? =
                    CacheExtensionsKt.popSecondaryValue<LogisticProviderDto>(
                        appNavController,
                        "logisticProvider",
                        true,
                    ) as LogisticProviderDto?
                if (logisticWsProviderDto != null) {
                    CacheExtensionsKt.putPrimaryValue(
                        appNavController,
                        "checkoutShippingMode",
                        CheckoutShippingMode(logisticWsProviderDto),
                    )
                }
                val cartTypeFromCart: OrderType = CartStateMapper.toCartType(orderType)
                val viewModel: CartScreenViewModel = onScanFailureLog as CartScreenViewModel
                viewModel.addToCart(cartTypeFromCart)
                // addNewOrder must be an L0.Z_2 whose value is a Boolean; true goes straight to
                // address_edit, false routes through login.
                val isRegularSeller: Boolean = (addNewOrder as L0.Z_2<*>).value as Boolean
                if (isRegularSeller) {
                    appNavController.n("address_edit?orderType=$cartTypeFromCart")
                } else {
                    // Uri.encode escapes '?' and '=' so the whole next route fits in one path
                    // segment; e.g. logged in gives
                    // login/address_edit%3ForderType%3D<type>?orderType=<type>, while logged out
                    // puts enter_bank_account in that segment instead.
                    val nextRoute = if (isLoggedIn) {
                        Uri.encode("address_edit?orderType=$cartTypeFromCart")
                    } else {
                        Uri.encode("enter_bank_account?orderType=$cartTypeFromCart")
                    }
                    appNavController.n("login/$nextRoute?orderType=$cartTypeFromCart")
                }
            }
            1 -> {
                val composer: L0.p_2 = p1 as L0.p_2
                val changed: Int = p2 as Int
                // K receives bit 0 of changed and whether the two low bits differ from 2; when it
                // returns false, N is called instead of rendering.
                if (composer.K(changed and 1, changed and 3 != 2)) {
                    x1.t0_2.a(
                        navController as x1.w_2,
                        onScanFailureLog as x1.a0_2,
                        addNewOrder as T0.c_2,
                        composer,
                        0,
                    )
                } else {
                    composer.N()
                }
            }
            2 -> {
                val composer: L0.l = p1 as L0.l
                // p2 is not read in this branch; the change value passed on is always L0.b_2.A(1).
                val changed: Int = L0.b_2.A(1)
                x1.t0_2.a(
                    navController as w1.m0_2,
                    onScanFailureLog as x1.a0_2,
                    addNewOrder as T0.c_2,
                    composer,
                    changed,
                )
            }
            else -> {
                val viewModel: ScannedHistoryViewModel = navController as ScannedHistoryViewModel
                val navigateBack: () -> Unit = onScanFailureLog as () -> Unit
                // Here p1 is the composer and p2 is ignored; the change value is always
                // L0.b_2.A(65).
                val changed: Int = L0.b_2.A(65)
                ScannedHistoryComposables.ScannedHistoryScreen(
                    viewModel,
                    navigateBack,
                    addNewOrder as (Any?) -> Unit,
                    p1 as L0.l,
                    changed,
                )
            }
        }
    }
}
