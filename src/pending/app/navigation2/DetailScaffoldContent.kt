/*
 * Supplies the body of the fashion offer detail scaffold. On each call it either skips drawing, or
 * builds navigation callbacks and a remembered state callback and hands them with the offer data
 * to FashionOfferContent. The composer arrives as the second argument and a change bitmask as the
 * third; the first argument is not read.
 */
package app.navigation2

import L0.Z_2
import L0.k
import L0.l
import L0.p_2
import actions.NavigatorItemAction
import content.FashionOfferContent
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import androidx.navigation.NavHostController as DeepLinkNavigator
import navigation.NavigatorAction
import state.StateAction

/**
 * Content slot of the fashion offer detail scaffold.
 */
class DetailScaffoldContent(
    val offerViewModel: FashionOfferViewModel,
    val tracking: ScreenTrackingViewModel,
    val navigator: DeepLinkNavigator,
    val itemId: Int,
    val position: Int,
    val title: String,
    val subtitle: String,
    val showMessageState: Z_2,
    val updateFlags: Int,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val composer = p2 as l
        val changed = (p3 as Number).toInt()
        // When the change bits under mask 0x51 equal exactly 16 and the composer's x() returns
        // true, only N() is called. No callbacks are built and no content is drawn.
        if ((changed and 0x51) == 16 && (composer as p_2).x()) {
            (composer as p_2).N()
        } else {
            // These three navigator actions differ only by their codes 18, 19 and 20. They are
            // rebuilt on every call that draws, unlike the state callback below.
            val firstAction = NavigatorAction(navigator, 18)
            val secondAction = NavigatorAction(navigator, 19)
            val thirdAction = NavigatorAction(navigator, 20)
            val itemAction = NavigatorItemAction(navigator, itemId, 4)
            val composerImpl = composer as p_2
            val stateChanged = composerImpl.g(showMessageState)
            var stateAction = composerImpl.H()
            // The state callback is remembered until the state object changes.
            if (stateChanged || stateAction == k.a) {
                stateAction = StateAction(showMessageState, 20)
                composerImpl.e0(stateAction)
            }
            @Suppress("UNCHECKED_CAST")
            val onStateChange = stateAction as (Any?) -> Unit
            // Shifting by 6 moves bits 4 to 15 of updateFlags into bits 10 to 21. The masks below
            // keep only that range.
            val shifted = updateFlags shl 6
            // The last argument is 0x248 plus bits 10 to 21 of shifted. For example, updateFlags
            // 0x10 gives shifted 0x400 and a value of 0x648, while updateFlags 0x8 lands outside
            // the masks and gives just 0x248.
            FashionOfferContent(
                offerViewModel,
                tracking,
                navigator,
                itemId,
                position,
                title,
                subtitle,
                firstAction,
                secondAction,
                thirdAction,
                itemAction,
                onStateChange,
                composerImpl,
                shifted and 0x1c00 or 0x248 or (0xe000 and shifted) or (0x70000 and shifted) or (shifted and 0x380000),
            )
        }
    }
}
