/*
 * Turns a fixed integer id, set at construction, into one navigation step on a NavController; as a
 * () -> Unit it can be passed wherever a no-argument callback is expected. Every call repeats the
 * same step: a route navigation, sometimes with an option builder from the config enums, or a pop
 * of the back stack. Ids 5, 9, 23 to 25, 27 and 28, plus any id outside 0 to 28, only pop.
 */
package app.navigation2

import androidx.navigation.NavController
import app.cart.CartType

// Runs one of the navigation actions, selected by id, on the given controller.
class NavigationAction(private val navController: NavController, private val id: Int) : () -> Unit {

    override fun invoke() {
        // A route missing from the controller's graph makes navigate throw
        // IllegalArgumentException, while popBackStack on an empty stack only returns false, which
        // is ignored here.
        when (id) {
            // The pop-up-to options keep a single fashion_step1 on top instead of stacking a copy
            // per call.
            0 -> navController.navigate("fashion_step1", EmailLinkConfig.fashionStepOneNavigate.builder)
            1 -> navController.navigate("media", NavigationConfig.mediaNavigation.builder)
            2 -> navController.navigate("fashion_step1", NavigationConfig.fashionNavigation.builder)
            3 -> navController.navigate("media", NavigationConfig.mediaTabNavigation.builder)
            4 -> navController.navigate("fashion_step1", NavigationConfig.fashionTabNavigation.builder)
            5 -> navController.popBackStack()
            6 -> {
                // Popping first lets newsletter replace the current screen: home then X becomes
                // home then newsletter, not home, X, newsletter.
                navController.popBackStack()
                navController.navigate("newsletter")
            }
            7 -> navController.navigate("media", NavigationConfig.mediaRouteNavigation.builder)
            8 -> navController.navigate("fashion_step1", NavigationConfig.fashionRouteNavigation.builder)
            9 -> navController.popBackStack()
            10 -> navController.navigate("media", ScreenNavigationConfig.mediaStepsNavigation.builder)
            // The query value is the string form of CartType.MEDIA that the template produces.
            11 -> navController.navigate("userPaymentDecisionPreferences?cartType=${CartType.MEDIA}")
            12 -> navController.navigate("userReturnDecisionPreferences")
            13 -> navController.navigate("profile", ScreenNavigationConfig.profileTabNavigation.builder)
            14 -> navController.navigate("register/profile")
            15 -> navController.navigate("newsletter")
            16 -> navController.navigate("address_edit")
            17 -> navController.navigate("reset_forgotten_password")
            18 -> navController.navigate("reset_email")
            19 -> navController.navigate("reset_password")
            20 -> navController.navigate("update_bank_account/null/null")
            21 -> navController.navigate("cart", ScreenNavigationConfig.cartNavigation.builder)
            22 -> navController.navigate("media", ScreenNavigationConfig.mediaStepsTabNavigation.builder)
            23 -> navController.popBackStack()
            24 -> navController.popBackStack()
            25 -> navController.popBackStack()
            26 -> navController.navigate("media", ScreenNavigationConfig.mediaStepsRouteNavigation.builder)
            27 -> navController.popBackStack()
            28 -> navController.popBackStack()
            else -> navController.popBackStack()
        }
    }
}
