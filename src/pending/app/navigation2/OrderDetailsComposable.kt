/*
 * Draws one of two order follow-up screens when called with a composer as the first argument,
 * passing the stored web client, navigator and web view flag through. The constructor used fixes
 * which screen is drawn.
 */
package app.navigation2

import L0.b_2
import L0.l
import de.melrefen.inbound.ui.feedback.FeedbackViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import androidx.navigation.NavHostController as DeepLinkNavigator
import web.FeedbackWebClient

/**
 * Redraws the post buy offer (destination 0) or the thank you screen.
 */
class OrderDetailsComposable : (Any?, Any?) -> Unit {
    val navigationDestination: Int
    val webClient: FeedbackWebClient
    val navigator: DeepLinkNavigator
    val showWebView: Boolean

    /**
     * This overload takes the order details view model, with the web client first. It selects
     * destination 1, so ThankYou is drawn.
     */
    constructor(
        webClient: FeedbackWebClient,
        navigator: DeepLinkNavigator,
        showWebView: Boolean,
        viewModel: OrderDetailsViewModel?,
        updateFlags: Int,
    ) {
        navigationDestination = 1
        this.webClient = webClient
        this.navigator = navigator
        this.showWebView = showWebView
    }

    /**
     * This overload takes the feedback view model, with the navigator first. It selects
     * destination 0, so PostBuyOffer is drawn.
     */
    constructor(
        navigator: DeepLinkNavigator,
        showWebView: Boolean,
        webClient: FeedbackWebClient,
        viewModel: FeedbackViewModel?,
        updateFlags: Int,
    ) {
        navigationDestination = 0
        this.navigator = navigator
        this.showWebView = showWebView
        this.webClient = webClient
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as l
        when (navigationDestination) {
            // These two screens take the fixed b_2.A value first and the composer third, unlike
            // the other screens in this package.
            0 -> PostBuyOffer(b_2.A(9), webClient, composer, navigator, showWebView)
            else -> ThankYou(b_2.A(71), webClient, composer, navigator, showWebView)
        }
    }
}
