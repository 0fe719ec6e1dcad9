/*
 * Draws one of two checkout screens when called with a composer as the first argument. Which
 * screen is drawn is fixed by the constructor used, and the navigator and cart type are passed
 * through unchanged.
 */
package app.navigation2

import L0.b_2
import L0.l
import app.cart.CartType
import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import androidx.navigation.NavHostController as DeepLinkNavigator

/**
 * Redraws the combined checkout screen (destination 0) or the user payment decision screen.
 */
class CheckoutComposable : (Any?, Any?) -> Unit {
    val navigationDestination: Int
    val navigator: DeepLinkNavigator
    val cartType: CartType

    /**
     * This overload is chosen by passing a payment decision preferences view model. It selects
     * destination 1, so invoke draws UserPaymentDecisionScreen. Only the navigator and cart type
     * are stored.
     */
    constructor(
        navigator: DeepLinkNavigator,
        cartType: CartType,
        viewModel: UserPaymentDecisionPreferencesViewModel?,
        updateFlags: Int,
    ) {
        navigationDestination = 1
        this.navigator = navigator
        this.cartType = cartType
    }

    /**
     * This overload takes the combined checkout view model first. It selects destination 0, the
     * CheckoutCombinedScreen branch.
     */
    constructor(
        viewModel: CheckoutCombinedViewModel?,
        navigator: DeepLinkNavigator,
        cartType: CartType,
        updateFlags: Int,
    ) {
        navigationDestination = 0
        this.navigator = navigator
        this.cartType = cartType
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // The first argument must be an l, or this cast throws ClassCastException; the second
        // argument is not read.
        val composer = p1 as l
        when (navigationDestination) {
            0 -> CheckoutCombinedScreen(navigator, cartType, composer, b_2.A(65))
            else -> UserPaymentDecisionScreen(navigator, cartType, composer, b_2.A(9))
        }
    }
}
