/*
 * Opens one of the checkout-related routes on the NavHostController when invoked: the route is
 * picked from navigationDestination and the cart type is embedded in it.
 */
package app.navigation2

import app.cart.CartType
import androidx.navigation.NavHostController

class NavigateAction(
    val navigationDestination: Int,
    val cartType: CartType,
    val navigator: NavHostController,
) : () -> Unit {
    override fun invoke() {
        when (navigationDestination) {
            // Destination 0, and any value not matched below (for example 7 or -1), opens this
            // same preferences route.
            0 -> navigator.navigate("userPaymentDecisionPreferences?cartType=$cartType")
            1 -> navigator.navigate("voucher_code_enter/" + cartType.name)
            2 -> navigator.navigate("voucher_code_enter/" + cartType.name)
            3 -> navigator.navigate("update_bank_account/null/null?cartType=$cartType")
            else -> navigator.navigate("userPaymentDecisionPreferences?cartType=$cartType")
        }
    }
}
