/*
 * One class serves two roles, set by its constructor. In the first it is a click handler that
 * tracks the fashion main screen and then navigates to an offer route; in the second it is a
 * redraw callback for FashionMainScreen. The itemId field holds the item id in the first role and
 * the update flags in the second.
 */
package app.navigation2

import L0.b_2
import L0.l
import analytics.CategoryFilter
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel
import de.melrefen.inbound.ui.fashion.main.FashionViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import androidx.navigation.NavHostController as DeepLinkNavigator
import screens.FashionMainScreenName

/**
 * Destination 0 handles a picked fashion item; any other destination redraws the fashion main screen.
 */
class FashionScreenAction : (Any?, Any?) -> Unit {
    val navigationDestination: Int
    val tracker: ScreenTrackingViewModel
    val navigator: DeepLinkNavigator
    val itemId: Int

    constructor(itemId: Int, navigator: DeepLinkNavigator, tracker: ScreenTrackingViewModel) {
        navigationDestination = 0
        this.tracker = tracker
        this.navigator = navigator
        this.itemId = itemId
    }

    constructor(
        navigator: DeepLinkNavigator,
        tracker: ScreenTrackingViewModel,
        fashionViewModel: FashionViewModel?,
        categoryViewModel: FashionCategoryViewModel?,
        updateFlags: Int,
    ) {
        navigationDestination = 1
        this.navigator = navigator
        this.tracker = tracker
        // In this role itemId holds the update flags, which invoke later passes on with the lowest
        // bit set.
        itemId = updateFlags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (navigationDestination) {
            0 -> {
                // Here the arguments must be a number (the offer id) and a Boolean; other types
                // throw on the cast.
                val offerId = (p1 as Number).toInt()
                val suggestPhoto = p2 as Boolean
                val category = CategoryFilter.Fashion
                // Both paths record the same screen and category before navigating; only the route
                // differs. With itemId 5 and offerId 12, true opens fashionSuggestPhoto/5/12 and
                // false opens fashion_offer/5/12/null/null.
                if (suggestPhoto) {
                    tracker.trackScreen(FashionMainScreenName(), category)
                    navigator.navigate("fashionSuggestPhoto/$itemId/$offerId")
                } else {
                    tracker.trackScreen(FashionMainScreenName(), category)
                    navigator.navigate("fashion_offer/$itemId/$offerId/null/null")
                }
            }
            else -> {
                val composer = p1 as l
                // Update flags of 4, stored in itemId, are passed here as 5.
                FashionMainScreen(navigator, tracker, composer, b_2.A(itemId or 1))
            }
        }
    }
}
