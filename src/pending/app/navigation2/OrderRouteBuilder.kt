/*
 * Renders either the order destination or the profile destination, selected by which constructor
 * overload set kind. The order branch reads flags from the back stack entry. For fashion orders it
 * shows tab content with the navigation wrapped in a callback, and for all other types it
 * navigates at once. The profile branch maps the deep-link URI and the initial tab to an
 * AuthTarget and an OrderFilter for the profile screen. navigateOrderDetails is shared with
 * OrderDetailsNavigationAction.
 */
package app.navigation2

import android.content.Intent
import android.net.Uri
import app.orders.model.HomeSection
import app.orders.model.OrderType
import app.order.OrderFilter
import app.auth.AuthTarget
import androidx.navigation.NavController
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * The two public constructors differ only in parameter order: (scaffold, nav) gives kind 0 and
 * (nav, scaffold) gives kind 1.
 */
class OrderRouteBuilder private constructor(
    private val kind: Int,
    private val scaffoldViewModel: ScaffoldViewModel, 
    private val navController: NavController
) : Function2<AnimatedContentScope, NavBackStackEntry, Unit> {

    // Order route
    constructor(scaffoldViewModel: ScaffoldViewModel, navController: NavController) : this(0, scaffoldViewModel, navController)

    // Profile route opened directly or from a deep link
    constructor(navController: NavController, scaffoldViewModel: ScaffoldViewModel) : this(1, scaffoldViewModel, navController)
    
    override fun invoke(scope: AnimatedContentScope, args: NavBackStackEntry) {
        when (kind) {
            0 -> {
                val entryArguments = args.arguments
                // Bundle.getBoolean and getInt return false or 0 for a missing key, so the false
                // and -1 fallbacks apply only when the entry has no bundle at all.
                val openQrCodeDialog = entryArguments?.getBoolean("openQrCodeDialog") ?: false
                // A missing key gives null, which sends the flow to the immediate-navigation
                // branch, while a stored value of another type throws ClassCastException.
                val orderType = args.arguments?.getSerializable("orderType") as OrderType?
                val orderId = entryArguments?.getInt("orderId") ?: -1
                val shouldRemind = entryArguments?.getBoolean("shouldRemind") ?: false
                val shouldAskFeedback = args.arguments?.getBoolean("shouldAskFeedback") ?: false
                val nextRoute = args.arguments?.getString("nextRoute")
                // Only Fashion orders defer navigation behind the TabContent callback. Media, any
                // other type and null navigate immediately.
                if (orderType === OrderType.Fashion) {
                    AppScreens.TabContent(
                        scaffoldViewModel, 
                        OrderDetailsNavigationAction(
                            openQrCodeDialog, 
                            orderId, 
                            orderType, 
                            navController, 
                            nextRoute, 
                            shouldAskFeedback, 
                            shouldRemind
                        )
                    )
                } else {
                    navigateOrderDetails(
                        openQrCodeDialog, 
                        orderId, 
                        orderType, 
                        navController, 
                        nextRoute, 
                        shouldAskFeedback, 
                        shouldRemind
                    )
                }
            }
            else -> {
                val entryArguments = args.arguments
                val deepLinkIntent = entryArguments?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
                val data: Uri? = deepLinkIntent?.data
                // If no deep-link intent or URI exists, this becomes the string "null", which
                // matches no branch below, so only initialTab decides.
                val deepLink = data.toString()
                val initialTab = args.arguments?.getSerializable("profileInitialTab") as? HomeSection
                val authTarget = when {
                    deepLink == "exampleapp://sales" -> AuthTarget.SALES
                    deepLink == "exampleapp://profile" || deepLink == "exampleapp://account" ||
                        deepLink == "exampleapp://register" || initialTab == HomeSection.PROFILE -> AuthTarget.PROFILE
                    initialTab == HomeSection.ORDERS -> AuthTarget.SALES
                    else -> null
                }
                val orderFilter = when (deepLink) {
                    "exampleapp://media_sales" -> OrderFilter.CATEGORY_MEDIA
                    "exampleapp://fashion_sales" -> OrderFilter.CATEGORY_FASHION
                    else -> null
                }
                AppScreens.ProfileScreen(navController, authTarget, orderFilter, scaffoldViewModel)
            }
        }
    }
    
    companion object {
        /**
         * Branches are checked in a fixed priority: QR dialog, then no nextRoute, then feedback,
         * then reminder, and finally nextRoute. For example, with no QR dialog, nextRoute "home"
         * and shouldAskFeedback true, the user goes to the feedback route. orderType is
         * interpolated with toString, so null becomes "null".
         */
        fun navigateOrderDetails(
            openQrCodeDialog: Boolean, 
            orderId: Int, 
            orderType: OrderType?, 
            navController: NavController, 
            nextRoute: String?, 
            shouldAskFeedback: Boolean, 
            shouldRemind: Boolean
        ) {
            if (openQrCodeDialog) {
                navController.navigate("order_details/$orderId?orderType=$orderType&openQrCodeDialog=true")
            } else if (nextRoute == null) {
                navController.navigate("order_details/$orderId?orderType=$orderType")
            } else if (shouldAskFeedback) {
                navController.navigate("feedback?orderType=$orderType&orderId=$orderId&shouldRemind=$shouldRemind")
            } else if (shouldRemind) {
                // A reminder for a null or unlisted order type navigates nowhere.
                when (orderType) {
                    OrderType.Fashion -> navController.navigate(route = "reminder/fashion")
                    OrderType.Media -> navController.navigate(route = "reminder/media")
                    else -> {}
                }
            } else {
                // Pops back to "cart" inclusively before opening nextRoute.
                navController.navigate(nextRoute, NavDestinationConfigurator.TO_NEXT_ROUTE_NAVIGATION)
            }
        }
    }
}
