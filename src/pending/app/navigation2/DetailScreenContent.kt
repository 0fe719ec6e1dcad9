/*
 * Supplies the body of a detail scaffold and builds routes for product searches. Kind 0 shows the
 * inbox with two NavRoute callbacks. Any other kind hosts the fashion offer with brand search
 * arguments. launchSearch is separate from rendering and picks its route by a flag.
 */
package app.navigation2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.cart.ui.InboxScreen
import app.checkout.shipping.FashionOfferComposables
import app.navigation.BrandSearchArgs
import app.navigation.NavRoute

/**
 * Detail scaffold content (kind 0: inbox, otherwise fashion offer) and brand search navigation.
 */
class DetailScreenContent(
    private val navigator: NavHostController,
    private val kind: Int,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        if (kind == 0) {
            InboxScreen(
                navigator,
                NavRoute(navigator, 3),
                NavRoute(navigator, 4),
            )
        } else {
            FashionOfferComposables.FashionOfferHost(
                navigator,
                BrandSearchArgs(navigator, 17),
            )
        }
    }

    /**
     * The product id is written into the route path: id 42 gives "fashionSmartSize/42" or
     * "search_brand/brands/42".
     */
    fun launchSearch(
        productId: Int,
        brandSearchType: String,
        isFashionOrMediaSearch: Boolean,
    ) {
        if (isFashionOrMediaSearch) {
            navigator.navigate(
                "fashionSmartSize/${productId}",
                TrackingRouteFunction.fashionSmartSizeOptions,
            )
        } else {
            navigator.navigate(
                "search_brand/brands/${productId}",
                TrackingRouteFunction.tabState,
            )
        }
    }
}
