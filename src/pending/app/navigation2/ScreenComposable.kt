/*
 * Draws one of seven screens that need only the navigator, chosen by a destination code fixed at
 * construction. Each screen receives the update flags with the lowest bit set.
 */
package app.navigation2

import L0.b_2
import L0.l
import androidx.lifecycle.X_2
import androidx.navigation.NavHostController as DeepLinkNavigator

/**
 * Redraws one of the single-navigator screens, chosen by [navigationDestination].
 */
class ScreenComposable : (Any?, Any?) -> Unit {
    val navigationDestination: Int
    val navigator: DeepLinkNavigator
    val updateFlags: Int

    /**
     * The short constructor always picks destination 1, the static info screen.
     */
    constructor(navigator: DeepLinkNavigator, updateFlags: Int) {
        navigationDestination = 1
        this.navigator = navigator
        this.updateFlags = updateFlags
    }

    /**
     * The destination is stored exactly as given; owner is accepted but not stored.
     */
    constructor(navigator: DeepLinkNavigator, owner: X_2?, updateFlags: Int, navigationDestination: Int) {
        this.navigationDestination = navigationDestination
        this.navigator = navigator
        this.updateFlags = updateFlags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as l
        // Codes 0 to 5 map one to one onto screens; any other code, including negatives, falls to
        // SetNewPasswordScreen. With updateFlags 2, every screen receives 3.
        when (navigationDestination) {
            0 -> VoucherEnterScreen(navigator, composer, b_2.A(updateFlags or 1))
            1 -> StaticInfoScreen(navigator, composer, b_2.A(updateFlags or 1))
            2 -> NewsletterScreen(navigator, composer, b_2.A(updateFlags or 1))
            3 -> ResetEmailScreen(navigator, composer, b_2.A(updateFlags or 1))
            4 -> PasswordForgottenScreen(navigator, composer, b_2.A(updateFlags or 1))
            5 -> ResetPasswordScreen(navigator, composer, b_2.A(updateFlags or 1))
            else -> SetNewPasswordScreen(navigator, composer, b_2.A(updateFlags or 1))
        }
    }
}
