/*
 * Reports the fashion category info screen to tracking, then reads the screen state from the view
 * model's current state. It hands that state to Content, whose content lambda renders
 * FashionCategoryInfoContent with the same state and the navigation controller.
 */
package app.checkout.shipping

import androidx.compose.runtime.Composable
import app.cart.ui.trackScreen
import app.checkout3.ScreenTrackingDestination
import de.melrefen.inbound.ui.fashion.categoryinfo.FashionCategoryInfoContent
import de.melrefen.inbound.ui.fashion.categoryinfo.FashionCategoryInfoViewModel

@Composable
fun FashionCategoryInfoScreen(iViewModel: FashionCategoryInfoViewModel, navController: d3.C_2) {

    trackScreen(ScreenTrackingDestination.FASHION_CATEGORY_INFO)

    val screenState = iViewModel.state.value.screenState
    Content(state = screenState) {
        FashionCategoryInfoContent(screenState, navController)
    }
}
