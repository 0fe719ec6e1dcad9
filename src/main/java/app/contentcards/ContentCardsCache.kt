package app.contentcards

import analytics.braze.BrazeUserIdentifier
import app.content.ContentCardEvent
import app.contentcards2.ContentCardsSubscriber
import com.braze.models.cards.Card
import com.braze.ui.contentcards.BrazeContentCardUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Filters the content cards received from Braze and publishes them, together with the number
 * of cards whose indicator is not highlighted, as a state flow.
 */
class ContentCardsCache(

    val brazeManager: BrazeUserIdentifier,
){

    lateinit var cardsProvider: ContentCardsSubscriber
    lateinit var subscriber: ContentCardsUpdateSubscriber
    val tag = ContentCardsCache::class.java.simpleName
    val contentCardsEvent: MutableStateFlow<ContentCardEvent> = MutableStateFlow(ContentCardEvent())
    val readOnlyCards: StateFlow<ContentCardEvent> = contentCardsEvent.asStateFlow()
    var ready: Boolean = true

    /**
     * Called by [ContentCardsUpdateSubscriber] when Braze reports updated content cards.
     * Control, duplicate and expired cards are dropped before the cards are published.
     */
    fun onCardsReceived(cards: List<Card>) {
        // Ids are recorded even for dropped cards, so a control or expired card also suppresses
        // later cards with the same id.
        val seenIds = LinkedHashSet<String>()
        // Order is kept, so the first card seen for an id wins over later duplicates.
        val cardsWithoutControlAndDuplicates = BrazeContentCardUtils
            .defaultCardHandling(cards)
            .filterTo(ArrayList()) { card ->
                val keep = !card.isControl && !seenIds.contains(card.id) && !card.isExpired
                seenIds.add(card.id)
                keep
            }


        emitCards(cardsWithoutControlAndDuplicates)
    }

    /**
     * The count covers only cards whose indicator is not highlighted; three cards with one
     * highlighted give 2.
     */
    fun emitCards(cards: List<Card>){
        val numberOfCards = cards.count { card -> !card.isIndicatorHighlighted }
        val contentCardEvent = ContentCardEvent(cards, numberOfCards)
        // Replacing the whole event lets collectors of readOnlyCards see cards and count change
        // together.
        contentCardsEvent.value = contentCardEvent
    }


}
