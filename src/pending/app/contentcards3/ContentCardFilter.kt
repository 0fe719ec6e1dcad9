/*
 * Walks content cards in the order returned by BrazeContentCardUtils.defaultCardHandling, tracking
 * the id of the latest non-control card seen. A control card that comes before any non-control
 * card is logged and has its impression recorded at once. A later control card is paired with that
 * id and added to the owner's controlCards unless the pair is already present. Non-control cards
 * with a repeated id are passed over.
 */
package app.contentcards3

import app.state.ReturnDecisionType
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger
import com.braze.ui.contentcards.BrazeContentCardUtils
import app.cart.ui.CartSummaryMapper
import app.contentcards.ContentCardsCache
import app.contentcards.CardActionMessage

class ContentCardFilter(
    private val owner: CartSummaryMapper,
) {
    suspend operator fun invoke(cards: List<Card>) {

        val defaultOrder = BrazeContentCardUtils.defaultCardHandling(cards)

        // An empty value means no non-control card has been seen yet, which the isBlank check
        // below relies on.
        var lastNonControlCardId = ""

        val addedIds = mutableSetOf<String>()

        defaultOrder.forEach { card ->

            if (card.isControl) {
                val controlEntry = lastNonControlCardId to card

                // a control card with no card before it is logged as seen right away
                if (lastNonControlCardId.isBlank()) {
                    (owner.cardsManager as ContentCardsCache).run {
                        BrazeLogger.brazelog(tag, message = CardActionMessage(card, 0))
                    }

                    card.logImpression()

                } else {
                    // The contains check keeps each pair in controlCards at most once.
                    val controlCards = owner.controlCards as ReturnDecisionType
                    if (!controlCards.contains(controlEntry)) {
                        controlCards.add(controlEntry)
                    }
                }

            } else {

                // remove duplicates
                if (addedIds.contains(card.id)) {

                    card.id

                    card.id

                } else {
                    // Only the first card with a given id updates lastNonControlCardId.
                    addedIds.add(card.id)
                    lastNonControlCardId = card.id
                }
            }
        }
    }
}
