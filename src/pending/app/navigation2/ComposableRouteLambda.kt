/*
 * Renders the screen for a navigation destination, with id picking the screen inside invoke. Cases
 * 0 and 2 open two composer groups, fetch a Hilt-built checkout summary view model from the
 * current ViewModelStoreOwner, close both groups and hand it to checkoutSummaryScreen. The other
 * cases read arguments from the back stack entry or call a screen directly. The navController is
 * passed unchanged to every screen.
 */
package app.navigation2

import android.content.Intent
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation.AnimatedScope
import app.cards.CheckoutViewModel
import app.cart.CartType
import app.cart.ui.HiltViewModelFactories
import app.cart.ui.ViewModelHelper
import app.orders.model.OrderType
import app.routing.BackStackEntry
import androidx.navigation.NavHostController as DeepLinkNavigator
import app.runtime.UiComposer
import app.runtime.UiComposerImpl
import app.viewmodel.LocalOwner
import de.melrefen.inbound.ui.checkout.CheckoutSummaryFashionViewModel
import de.melrefen.inbound.ui.checkout.CheckoutSummaryMediaViewModel
import kotlin.jvm.internal.Lambda

/**
 * Content of the navigation graph's routes; [id] selects the route.
 */
class ComposableRouteLambda(
    @JvmField val navController: DeepLinkNavigator,
    @JvmField val id: Int,
) : Lambda<Unit>(4), Function4<AnimatedScope, BackStackEntry, UiComposer, Int, Unit> {
    /**
     * The fourth argument is ignored; any id not matched below, including ones above 11 or
     * negative, renders legalScreen.
     */
    override fun invoke(scope: AnimatedScope, entry: BackStackEntry, composer: UiComposer, unusedInt: Int) {
        when (id) {
            0 -> {
                val cartType = CartType.MEDIA
                // Throws ClassCastException if the composer is not a UiComposerImpl.
                val composerImpl = composer as UiComposerImpl
                // The two groups opened here must be closed by the two endGroup calls below before
                // the screen is rendered, or the composer's group nesting breaks.
                composerImpl.startGroup(1890788296)
                // Without a ViewModelStoreOwner in composition this throws instead of returning
                // null.
                val viewModelStoreOwner = LocalOwner.current(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelFactories.createHiltViewModelFactory(viewModelStoreOwner, composerImpl)
                composerImpl.startGroup(1729797275)
                // Owners without default creation extras get CreationExtras.Empty.
                val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else CreationExtras.Empty
                val viewModel = ViewModelHelper.viewModel(
                    CheckoutSummaryMediaViewModel::class.java,
                    viewModelStoreOwner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                checkoutSummaryScreen(navController, cartType, viewModel as CheckoutViewModel, composerImpl, 56)
            }
            1 -> {
                // Reads the URI of the deep link intent stored under the navigation library's key;
                // the chain yields null when there are no arguments, no intent or no data.
                val deepLink = entry.arguments()
                    ?.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
                    ?.data
                    ?.toString()
                val fromScanHistory = deepLink.equals("shopapp://scan_history", ignoreCase = false)
                scanScreen(navController, fromScanHistory, composer, 8)
            }
            // Follows the same steps as case 0, with the fashion cart type and view model.
            2 -> {
                val cartType = CartType.FASHION
                val composerImpl = composer as UiComposerImpl
                composerImpl.startGroup(1890788296)
                val viewModelStoreOwner = LocalOwner.current(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HiltViewModelFactories.createHiltViewModelFactory(viewModelStoreOwner, composerImpl)
                composerImpl.startGroup(1729797275)
                val extras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
                    viewModelStoreOwner.defaultViewModelCreationExtras
                } else CreationExtras.Empty
                val viewModel = ViewModelHelper.viewModel(
                    CheckoutSummaryFashionViewModel::class.java,
                    viewModelStoreOwner,
                    factory,
                    extras,
                    composerImpl
                )
                composerImpl.endGroup(false)
                composerImpl.endGroup(false)
                checkoutSummaryScreen(navController, cartType, viewModel as CheckoutViewModel, composerImpl, 56)
            }
            3 -> checkoutScreen(navController, composer, 8)
            4 -> {
                // A missing arguments bundle or nextRoute key throws here.
                val nextRoute = entry.arguments()?.getString("nextRoute")
                    ?: throw IllegalStateException("Missing next route")
                entry.arguments()?.getString("storesUrl")
                // This is null only when there is no arguments bundle; Bundle.getInt returns 0 for
                // a missing key.
                val orderId = entry.arguments()?.getInt("orderId")
                // This is false when the bundle or the key is missing.
                val hasQrCodes = entry.arguments()?.getBoolean("hasQrCodes") ?: false
                orderCompletedScreen(navController, nextRoute, CartType.MEDIA, orderId, hasQrCodes, composer, 3080)
            }
            // Works the same as case 4 but for the fashion cart.
            5 -> {
                val nextRoute = entry.arguments()?.getString("nextRoute")
                    ?: throw IllegalStateException("Missing next route")
                entry.arguments()?.getString("storesUrl")
                val orderId = entry.arguments()?.getInt("orderId")
                val hasQrCodes = entry.arguments()?.getBoolean("hasQrCodes") ?: false
                orderCompletedScreen(navController, nextRoute, CartType.FASHION, orderId, hasQrCodes, composer, 3080)
            }
            // Cases 6 and 7 differ only in the cart type.
            6 -> cartScreen(navController, CartType.MEDIA, composer, 56)
            7 -> cartScreen(navController, CartType.FASHION, composer, 56)
            8 -> accountScreen(navController, composer, 8)
            9 -> {
                // This is null when the argument is absent or is not an OrderType.
                val orderType = entry.arguments()?.getSerializable("orderType") as? OrderType
                ordersScreen(navController, orderType, composer, 8)
            }
            10 -> settingsScreen(navController, composer, 8)
            11 -> helpScreen(navController, composer, 8)
            else -> legalScreen(navController, composer, 8)
        }
    }
}
