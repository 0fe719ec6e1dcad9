/*
 * Builds a coroutine body that logs card impressions for the currently visible list indices. Each
 * card id is handled once, tracked through seenIds. A card's impression is logged only if its id
 * is not yet in the repository's readOnly list, and the id is then added to that list. Entries in
 * cardsState whose key equals the card's id get the same once-only impression logging.
 */
package app.contentcards2

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.braze.models.cards.Card
import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel
import kotlinx.coroutines.CoroutineScope
import repository.ContentCardsRepository
import java.util.ArrayList

fun ImpressionTrackingCoroutine(
    visibleIndices: State<List<Int>>,
    cards: SnapshotStateList<Card>,
    seenIds: SnapshotStateList<String>,
    viewModelRef: ContentCardsRepository
): suspend CoroutineScope.() -> Unit = {
    for (i in visibleIndices.value) {
        // Indices outside the card list give null and are skipped.
        val card: Card? = cards.getOrNull(i)
        if (card != null) {
            val id = card.id
            // seenIds stops a card from being processed again while it stays visible across later
            // runs.
            if (!seenIds.contains(id)) {
                seenIds.add(card.id)
                val viewModel = viewModelRef.delegate as InboxViewmodel
                val repo = viewModel.repository
                val cardId = card.id
                val readOnly = repo.readOnlyCards as SnapshotStateList<String>

                // readOnly is shared through the repository, so an impression is logged at most
                // once per id across every caller that uses it.
                if (readOnly.contains(cardId)) {
                    card.id
                } else {
                    card.id
                    readOnly.add(card.id)
                    card.logImpression()
                }
                // Collects the cardsState pairs whose key equals this card's id, for example every
                // pair keyed "a" when card "a" is visible.
                val allVisibleCards = ArrayList<Pair<String, Card>>()
                for (element in repo.cardsState as SnapshotStateList<Pair<String, Card>>) {
                    if (element.first == card.id) {
                        allVisibleCards.add(element)
                    }
                }
                for (pair in allVisibleCards) {
                    val other: Card = pair.second
                    // A paired card that is already recorded is skipped, which keeps its
                    // impression to once per id.
                    if (readOnly.contains(other.id)) {
                        other.id
                        card.id
                        continue
                    }
                    other.id
                    card.id
                    readOnly.add(other.id)
                    other.logImpression()
                }
            }
        }
    }
}
