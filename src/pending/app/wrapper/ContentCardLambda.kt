/*
 * Re-renders a Braze content card through ContentCardRenderer as a two-argument composable lambda,
 * using the stored card and handler; the styling and defaults constructor arguments are not kept.
 */
package app.wrapper

import L0.l
import app.cart.ui.ContentCardRenderer
import com.braze.jetpackcompose.contentcards.styling.ContentCardStyling
import com.braze.models.cards.Card
import kotlin.jvm.internal.Lambda

class ContentCardLambda(
    @JvmField val card: Card,
    @JvmField val handler: B9.Z_2,
    styling: ContentCardStyling?,
    defaults: Int,
    @JvmField val variant: Int,
) : Lambda<Unit>(2), Function2<l, Int, Unit> {

    // Renders the card again with recomputed change flags; the passed flags are not used.
    override fun invoke(composer: l, changedFlags: Int) {
        // Both variants make the identical call, so variant has no effect on output.
        when (variant) {
            0 -> {
                val flags = L0.b_2.A(9)
                val handler = this.handler
                ContentCardRenderer.renderContentCard(card, handler, composer, flags)
            }
            else -> {
                val flags = L0.b_2.A(9)
                val handler = this.handler
                ContentCardRenderer.renderContentCard(card, handler, composer, flags)
            }
        }
    }
}
