/*
 * Stores twelve values and, when invoked inside a composition, forwards them in declared order to
 * FashionOfferContent. uiState holds a NavHostController, imported under the alias
 * DeepLinkNavigator.
 */
package app.fashion.offer2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController as DeepLinkNavigator
import app.proxy.BrandSearchArgs
import orderdetails.ui.ClickAction
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel

class OfferScreenLambda(
    val offerViewModel: FashionOfferViewModel,
    val screenTrackingViewModel: ScreenTrackingViewModel,
    val uiState: DeepLinkNavigator,
    val orderNumber: Int,
    val itemAmount: Int,
    val title: String,
    val subtitle: String,
    val navigate: BrandSearchArgs,
    val snackbarUi: BrandSearchArgs,
    val showSnackbar: BrandSearchArgs,
    val setShowBonusActionCalled: ClickAction,
    val navigateToCatalog: NavigateAction,
) { @Composable
    /**
     * Arguments are positional; three BrandSearchArgs fields, two Ints and two Strings sit side by
     * side, so reordering any pair of the same type compiles silently but swaps their meaning.
     */
    operator fun invoke() {
        FashionOfferContent(
            offerViewModel,
            screenTrackingViewModel,
            uiState,
            orderNumber,
            itemAmount,
            title,
            subtitle,
            navigate,
            snackbarUi,
            showSnackbar,
            setShowBonusActionCalled,
            navigateToCatalog
        )
    } }
