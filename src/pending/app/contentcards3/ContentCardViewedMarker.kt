/*
 * Marks every cached content card as highlighted and viewed. It logs a mark-all-as-read message,
 * reads the cards from the cache's current state, sets both flags on each card not yet
 * highlighted, and emits the whole list through emitCards.
 */
package app.contentcards3

import app.cart.ui.CartSummaryMapper
import app.cart.ui.CartSection
import app.contentcards.ContentCardsCache
import app.contentcards.CardRefreshMessage
import app.content.ContentCardEvent
import com.braze.support.BrazeLogger

class ContentCardViewedMarker(
    private val owner: CartSummaryMapper,
) {
    suspend operator fun invoke(section: CartSection) {

        (owner.cardsManager as ContentCardsCache).run {
            BrazeLogger.brazelog(tag, message = CardRefreshMessage.MARK_ALL_AS_READ)

            (cardsState.value as ContentCardEvent).cards.let { cards ->

                cards.map { card ->
                    if (!card.isIndicatorHighlighted) {
                        // A card that is already highlighted keeps its isViewed value unchanged.
                        card.isIndicatorHighlighted = true
                        card.isViewed = true
                    }
                    // Every card is returned, so the emitted list has the same size and order as
                    // before.
                    card
                }.also { emitCards(it) }
            }
        }
    }
}
