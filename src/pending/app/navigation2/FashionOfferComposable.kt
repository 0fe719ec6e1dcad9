/*
 * Draws FashionOfferScreen with the stored navigator, ids, texts and tracker when called with a
 * composer as the first argument. The view model given to the constructor is not stored.
 */
package app.navigation2

import L0.b_2
import L0.l
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import androidx.navigation.NavHostController as DeepLinkNavigator

/**
 * Redraws the fashion offer screen.
 */
class FashionOfferComposable(
    val navigator: DeepLinkNavigator,
    val offerId: Int,
    val categoryId: Int,
    val title: String,
    val subtitle: String,
    val tracker: ScreenTrackingViewModel,
    offerViewModel: FashionOfferViewModel?,
    val updateFlags: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as l
        // The lowest bit is always forced on, so updateFlags 0 becomes 1 and 6 becomes 7.
        FashionOfferScreen(navigator, offerId, categoryId, title, subtitle, tracker, composer, b_2.A(updateFlags or 1))
    }
}
