/*
 * Supplies the body of the feedback detail scaffold. Unless the usual change-mask test says to
 * skip, it builds a dismiss action on the navigator with code 21 and a content action carrying the
 * web client and the web view flag. It then passes both, with the view model, to
 * VariantSellerEvent.Header.
 */
package app.navigation2

import L0.l
import L0.p_2
import content.VariantSellerEvent
import de.melrefen.inbound.ui.feedback.FeedbackViewModel
import feedback.FeedbackContentAction
import androidx.navigation.NavHostController as DeepLinkNavigator
import navigation.NavigatorAction
import web.FeedbackWebClient

/**
 * Content slot of the feedback detail scaffold.
 */
class FeedbackDetailScaffold(
    val feedbackModel: FeedbackViewModel,
    val navigator: DeepLinkNavigator,
    val showWebView: Boolean,
    val webClient: FeedbackWebClient,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as l
        val changed = (p3 as Number).toInt()
        if ((changed and 0x51) == 16 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            val onDismiss = NavigatorAction(navigator, 21)
            val contentAction = FeedbackContentAction(5, webClient, navigator, showWebView)
            VariantSellerEvent.Header(feedbackModel, onDismiss, contentAction, composer, 64)
        }
    }
}
