/*
 * A single no-argument action whose behaviour is chosen by kind. It keeps target, callback and
 * argument untyped and casts them on each call to whatever that branch expects. Each kind must be
 * paired with objects of the matching types, because a wrong type only fails when the action is
 * invoked, not when it is built.
 */
package app.fashion.suggestphoto

import actions.ActionTarget
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.customview.poolingcontainer.PoolingContainerListener
import androidx.customview.poolingcontainer.removePoolingContainerListener
import cartstate.CartUiState
import chars.isPasswordSymbol
import common.HostContentAction
import common.StateCoroutine
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import host.ActionHost
import host.CartContent
import host.ContentHost
import host.HostedAction
import host.OrderDetailsContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import ui.manualinput.ManualInputUiState
import app.cart.ui.CartStateMapper
import androidx.navigation.NavHostController as DeepLinkNavigator
import analytics.ScanMethod
import targets.CoroutineTarget
import views.CartContentCoroutine
import views.OrderDetailsContentCoroutine

internal class SuggestPhotoActions(private val target: Any?, private val callback: Any?, private val argument: Any?, private val kind: Int) : () -> Unit {

    /**
     * A shorthand for kind 1 that stores the scope as target, the coroutine target as callback and
     * the state as argument.
     */
    constructor(scope: CoroutineScope, state: MutableState<*>, coroutineTarget: CoroutineTarget) : this(scope, coroutineTarget, state, 1)

    override fun invoke() {
        when (kind) {
            0 -> {
                // If the acceptAiirLegal preference is true (it reads false when unset), the
                // callback runs. Otherwise the state is set to true and the callback is not
                // called.
                if ((target as FashionSuggestPhotoViewModel).sharedPrefs.getBooleanSetting("acceptAiirLegal", false)) (callback as () -> Unit)() else (argument as MutableState<Boolean?>).value = true
            }
            1 -> {
                val coroutineTarget = callback as CoroutineTarget
                val state = argument as MutableState<*>
                // StateCoroutine receives a null third argument. The launch is UNDISPATCHED, so it
                // runs on the caller's thread up to its first suspension before invoke returns.
                val block = StateCoroutine(state, coroutineTarget, null)
                (target as CoroutineScope).launch(start = CoroutineStart.UNDISPATCHED, block = block)
            }
            2 -> {
                val link = (callback as AnnotatedString.Range<*>).item as LinkAnnotation
                val uriHandler = argument as UriHandler
                // Only Url annotations do anything. Clickable annotations are matched and then
                // left unhandled.
                when (link) {
                    is LinkAnnotation.Url -> {
                        // URIs the handler cannot open are ignored
                        try {
                            uriHandler.openUri(link.url)
                        } catch (e: IllegalArgumentException) {
                        }
                    }
                    is LinkAnnotation.Clickable -> {}
                }
            }
            3 -> {
                val contentHost = target as ContentHost
                val content = contentHost.content
                val viewModel = argument as CartScreenViewModel
                val scope = callback as CoroutineScope
                val action = HostContentAction(scope, viewModel, contentHost, 5)
                // The host's content is replaced synchronously before the coroutine starts. The
                // HostContentAction is built with kind 5 on the same scope and view model.
                content.value = CartContent(action)
                scope.launch(block = CartContentCoroutine(contentHost, null))
            }
            4 -> {
                // The route is built by string concatenation, so a null id appears as
                // orderId=null. For example, id 42 gives
                // fashionPromotion/null?orderId=42&orderType= followed by the mapped cart type and
                // &openQrCodeDialog=true.
                val orderType = CartStateMapper.toCartType(argument as CartUiState)
                (target as DeepLinkNavigator)
                    .navigate("fashionPromotion/null?orderId=" + (callback as Int?) + "&orderType=" + orderType + "&openQrCodeDialog=true")
            }
            5 -> {
                val contentHost = target as ContentHost
                val content = contentHost.content
                val viewModel = argument as OrderDetailsViewModel
                val scope = callback as CoroutineScope
                val action = HostContentAction(scope, viewModel, contentHost, 7)
                // This follows the same steps as the cart branch, but uses order-details content
                // and HostContentAction kind 7.
                content.value = OrderDetailsContent(action)
                scope.launch(block = OrderDetailsContentCoroutine(contentHost, null))
            }
            6 -> {
                val action = callback as () -> Unit
                val actionTarget = argument as ActionTarget
                // The action and its target are wrapped with the fixed value 27 and posted to the
                // ActionHost instead of being run directly.
                val hostedAction = HostedAction(action, 27, actionTarget)
                (target as ActionHost).post(hostedAction)
            }
            7 -> {
                val view: View = target as AbstractComposeView
                // Both the attach-state listener and the pooling-container listener are removed
                // from the same view in this one call.
                view.removeOnAttachStateChangeListener(callback as View.OnAttachStateChangeListener)
                val listener = argument as PoolingContainerListener
                view.removePoolingContainerListener(listener)
            }
            else -> {
                // Characters for which isPasswordSymbol is true are dropped first, so analytics
                // and the callback receive the same filtered text.
                val isbn = (target as ManualInputUiState).isbn.value.text
                    .filterNot { it.isPasswordSymbol() }
                val vm = callback as ManualInputViewModel
                // Tracking happens before the callback runs and uses the TypeIn scan method with
                // the marketplace name.
                vm.analyticsManager.trackInput(isbn, ScanMethod.TypeIn, vm.marketplace.name())
                (argument as (String) -> Unit)(isbn)
            }
        }
    }
}
