/*
 * ActionLambda packs up to four captured values and a kind code into one Function0, so many
 * different no-argument callbacks share a single class. invoke switches on kind and casts first to
 * fourth to the types that branch expects. The branches cover dismissing a bottom sheet,
 * forwarding click and scroll calls, clearing a bank-account error, handling content-card clicks,
 * retargeting an animation, tracking analytics before navigating, and deep-link navigation. The
 * class keeps no mutable state of its own, and every branch acts only on the captured objects. The
 * caller must put values of the right types in the right slots for the chosen kind, or the casts
 * throw ClassCastException.
 */
package app.navigation

import app.cart.ui.hasBannerId
import app.cart.ui.openMarketplace
import app.inbound.manual.DispatchingLambda
import app.navigation.Loadable
import app.bankaccount.ClearErrorAction
import app.orders.model.OrderType
import app.navigation2.OrderDetailsNavigationAction
import app.fashion.offer2.FashionOfferUiState
import app.fashion.offer2.OfferPreview
import app.fashion.offer2.OfferWrapper
import app.fashion.offer2.OfferBinding
import app.animation.AnimatedValueState
import app.animation.SheetController
import app.animation.TargetAnimation
import app.animation.ValueAnimationSpec
import app.contentcards.CardActionListener
import androidx.navigation.NavHostController as DeepLinkNavigator
import app.window.ScrollState
import app.window.WindowOptions
import analytics.TrackDiscoverNow
import analytics.TrackClickSignsOfWear
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.Card
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.contentcards.BrazeContentCardUtils
import de.melrefen.inbound.ui.checkout.promotion.PromotionFashionViewModel
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shared no-argument action; [kind] selects which captured action runs. */
class ActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int,
) : Function0<Unit> {

    /**
     * This constructor always builds kind 0, the sheet-dismiss branch, with its arguments in the
     * slot order that branch reads.
     */
    constructor(sheetState: SheetState, scope: CoroutineScope, sheetController: SheetController, onDismiss: () -> Unit) :
        this(sheetState, scope, sheetController, onDismiss, 0)

    override operator fun invoke() {
        // Kinds 0 to 11 have explicit branches. Any other value, including a negative one, falls
        // through to the navigation branch in else.
        when (kind) {
            0 -> {
                val sheetState = first as SheetState
                val scope = second as CoroutineScope
                // A fully expanded sheet that also has a partially expanded anchor steps down one
                // level instead of closing. For example, Expanded with anchors {Hidden,
                // PartiallyExpanded, Expanded} goes to the partial expand path, and Expanded with
                // only {Hidden, Expanded} goes to hide.
                if (sheetState.state.currentValueState.value == SheetValue.Expanded &&
                    (sheetState.state.anchors().anchorMap as Map<*, *>).containsKey(SheetValue.PartiallyExpanded)
                ) {
                    val sheetController = third as SheetController
                    // These are two separate launches, so the controller's expand and the sheet's
                    // partialExpand run as independent coroutines rather than one after the other.
                    scope.launch { sheetController.expand() }
                    scope.launch { sheetState.partialExpand() }
                } else {
                    val job = scope.launch { sheetState.hide() }
                    val onCompleted = fourth as () -> Unit
                    // invokeOnCompletion fires whether the hide job finishes normally, is
                    // cancelled or fails, so onDismiss always runs once hiding ends.
                    job.invokeOnCompletion { onCompleted() }
                }
            }
            1 -> {
                val state = first as ClickableModifier
                val handleClick = second as () -> Unit
                val properties = third as SheetProperties
                val direction = fourth as LayoutDirection
                // Kind 7 has the same shape, passing a callback, options and layout direction to a
                // scroll call instead of a click.
                state.onClick(handleClick, properties, direction)
            }
            2 -> {
                val dispatch = first as DispatchingLambda
                val id = second as Int?
                val viewModel = third as UpdateBankAccountViewModel
                val message = fourth as MutableState<Boolean>
                // The id slot may hold null; it is passed into ClearErrorAction unchanged together
                // with the view model and the message flag.
                dispatch.dispatch(ClearErrorAction(id, viewModel, message))
            }
            3 -> {
                val card = first as Card
                // Only the first click on a card sets its highlight indicator and resets the flag
                // state to false. Later clicks skip this block and only forward the click.
                if (!card.isIndicatorHighlighted) {
                    card.isIndicatorHighlighted = true
                    (fourth as MutableState<Boolean>).value = false
                }
                BrazeContentCardUtils.handleCardClick(second as Context, card, third as CardActionListener)
            }
            4 -> {
                val card = first as Card
                val context = third as Context
                // Kinds 4, 5 and 6 differ only in the card subtype that second is cast to for its
                // url. A card with a banner id goes to the content-card click handler, and any
                // other card opens its url through an ACTION_VIEW intent.
                if (hasBannerId(card)) {
                    BrazeContentCardUtils.handleCardClick(context, card, fourth as CardActionListener)
                } else {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse((second as TextAnnouncementCard).url)))
                }
            }
            5 -> {
                val card = first as Card
                val context = third as Context
                if (hasBannerId(card)) {
                    BrazeContentCardUtils.handleCardClick(context, card, fourth as CardActionListener)
                } else {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse((second as CaptionedImageCard).url)))
                }
            }
            6 -> {
                val card = first as Card
                val context = third as Context
                if (hasBannerId(card)) {
                    BrazeContentCardUtils.handleCardClick(context, card, fourth as CardActionListener)
                } else {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse((second as ShortNewsCard).url)))
                }
            }
            7 -> {
                val controller = first as ScrollState
                val update = second as () -> Unit
                val options = third as WindowOptions
                val direction = fourth as LayoutDirection
                controller.scroll(update, options, direction)
            }
            8 -> {
                val animationState = second as AnimatedValueState
                val position = first as Number
                val offer = third as Number
                // Restart the animation only when its start or end value changed.
                if (position != animationState.position || offer != animationState.offer) {
                    animationState.position = position
                    animationState.offer = offer
                    // The new animation runs from the new position to the new offer value with the
                    // captured spec. The flags below are then set so the state sees a fresh run.
                    animationState.job = TargetAnimation(fourth as ValueAnimationSpec, animationState.converter, position, offer, null)
                    animationState.transition.state.value = true
                    animationState.flag = false
                    animationState.changed = true
                }
            }
            9 -> {
                val analyticsManager = (first as PromotionFashionViewModel).analyticsManager
                val dispatcher = analyticsManager.dispatchers.io
                val track = TrackDiscoverNow(analyticsManager, null)
                // Tracking is launched on the external scope with the IO dispatcher and is not
                // awaited, so opening the marketplace and navigating proceed immediately.
                analyticsManager.externalScope.launch(dispatcher, block = track)
                val scaffoldViewModel = third as ScaffoldViewModel
                openMarketplace(second as Context, scaffoldViewModel.marketplace)
                (fourth as OrderDetailsNavigationAction).invoke()
            }
            10 -> {
                val state = first as FashionOfferUiState
                // When a category CMS page can be shown, only offerStatus is replaced with a
                // loaded binding of the preview's offer, and copy keeps every other field.
                // Otherwise the navigator in the fourth slot is invoked.
                if (state.canShowCategoryCmsPage) {
                    val offer = (third as OfferPreview).offer
                    val viewModel = second as FashionOfferViewModel
                    val current = viewModel.currentUiState()
                    viewModel.uiState.value = current.copy(offerStatus = Loadable(OfferBinding(offer)))
                } else {
                    (fourth as DeepLinkNavigator).invoke()
                }
            }
            11 -> {
                val analyticsManager = (first as FashionOfferViewModel).analyticsManager
                val dispatcher = analyticsManager.dispatchers.io
                val track = TrackClickSignsOfWear(analyticsManager, null)
                analyticsManager.externalScope.launch(dispatcher, block = track)
                // The state in the fourth slot is overwritten with a wrapper of the bound offer
                // and the infobox of the current UI state.
                val offer = (second as OfferBinding).offer
                val infobox = (third as FashionOfferUiState).infobox
                (fourth as MutableState<Any?>).value = OfferWrapper(2131886291, offer, infobox, true)
            }
            else -> {
                val deepLinkNavigator = first as DeepLinkNavigator
                // The navigator is invoked first on every call, even when no destination is given.
                deepLinkNavigator.invoke()
                val destination = second as String?
                if (destination != null) {
                    // Only "order_details" gets arguments appended. For example, third = 42 and
                    // fourth = null give "order_details/42?orderType=null", because the template
                    // prints nulls as text; any other destination is used unchanged.
                    val finalDestination = if (destination == "order_details") "order_details/${third as Int?}?orderType=${fourth as OrderType?}" else destination
                    if (destination == "order_details") {
                        // An order_details route therefore leads to two invoke calls on the
                        // navigator before navigate.
                        deepLinkNavigator.invoke()
                    }
                    deepLinkNavigator.navigate(finalDestination)
                }
            }
        }
    }
}
