/*
 * Deferred composable call that stores the arguments for one of two screens and renders that
 * screen when invoked. The public constructors fix kind, 0 for the checkout screen and 1 for the
 * media offer content, and pack their arguments into ten untyped slots. invoke casts each slot
 * back to the type its screen needs, so what a slot means depends on kind.
 */
package app.checkout2

import app.auth.password.showOfferContent
import app.cart.CartType
import app.checkout.shipping.CheckoutScreen
import androidx.compose.runtime.Composable
import app.navigation.BrandSearchArgs
import app.navigation.NavRoute
import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import app.navigation2.NavigateAction
import app.navigation2.NextStepsRouteLambda
import app.ui.UiElement

/**
 * Slots are positional. For kind 0, input holds the checkout view model and stateB the next-steps
 * route; for kind 1, input holds the text and extra the route.
 */
class CheckoutScreenFunction private constructor(
    val kind: Int,
    val flags: Int,
    val input: Any?,
    val data: Any?,
    val stateA: Any?,
    val stateB: Any?,
    val stateC: Any?,
    val callback: Any?,
    val stateD: Any?,
    val extra: Any?,
) {
    // The first argument is accepted but not kept.
    constructor(
        element: UiElement,
        viewModel: CheckoutCombinedViewModel,
        cartType: CartType,
        stateA: BrandSearchArgs,
        nextSteps: NextStepsRouteLambda,
        navigate: NavigateAction,
        callback: BrandSearchArgs,
        stateD: BrandSearchArgs,
        extra: NavigateAction,
        flags: Int,
    ) : this(0, flags, viewModel, cartType, stateA, nextSteps, navigate, callback, stateD, extra)

    /**
     * Builds a kind 1 call whose callback slot holds a function, whereas kind 0 keeps a
     * BrandSearchArgs in that slot.
     */
    constructor(
        text: String,
        viewModel: MediaOfferViewModel,
        stateA: BrandSearchArgs,
        stateB: BrandSearchArgs,
        stateC: BrandSearchArgs,
        callback: Function1<*, *>,
        stateD: BrandSearchArgs,
        route: NavRoute,
        flags: Int,
    ) : this(1, flags, text, viewModel, stateA, stateB, stateC, callback, stateD, route)

    /**
     * The suppression covers the cast of callback to (Any?) -> Unit, whose parameter type cannot
     * be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> CheckoutScreen(
                input as CheckoutCombinedViewModel,
                data as CartType,
                stateA as BrandSearchArgs,
                stateB as NextStepsRouteLambda,
                stateC as NavigateAction,
                callback as BrandSearchArgs,
                stateD as BrandSearchArgs,
                extra as NavigateAction
            )
            else -> showOfferContent(
                input as String,
                data as MediaOfferViewModel,
                stateA as BrandSearchArgs,
                stateB as BrandSearchArgs,
                stateC as BrandSearchArgs,
                callback as (Any?) -> Unit,
                stateD as BrandSearchArgs,
                extra as NavRoute
            )
        }
    }
}
