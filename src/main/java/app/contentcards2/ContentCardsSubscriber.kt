/*
 * Passes Braze SDK events to one of two targets, chosen by kind. Kinds 0 and 1 take a
 * content-cards update and replace the whole card list with the update's cards. Any other kind
 * takes a data-wipe event and resets the cache's card event. If the cache is marked ready, it then
 * requests a refresh. Otherwise it loads the SDK's cached cards and requests a refresh only when
 * there are still no cards and the cache is stale. In both cases the ready flag is cleared at the
 * end.
 */
package app.contentcards2

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.contentcards.ContentCardsCache
import app.contentcards.CardRefreshMessage
import app.content.ContentCardEvent
import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.events.SdkDataWipeEvent
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger

/**
 * The runtime type of target must match kind: a card list for 0 and 1, a ContentCardsCache
 * otherwise. If it doesn't, the casts throw ClassCastException.
 */
class ContentCardsSubscriber(val kind: Int, val target: Any) : IEventSubscriber<Any> {
    override fun trigger(event: Any) {
        when (kind) {
            0, 1 -> {
                val update = event as ContentCardsUpdatedEvent
                val b = target as SnapshotStateList<Card>
                // Clearing before adding makes the list equal to the update's cards instead of
                // appending them to old ones.
                b.clear()
                b.addAll(update.allCards)
            }
            else -> {
                event as SdkDataWipeEvent
                val f = target as ContentCardsCache
                val y = ContentCardEvent()
                val e = f.contentCardsEvent
                // The event is reset first, so the later emptiness check sees no cards unless
                // onCardsReceived has replaced the value.
                e.value = y
                val y2 = f.brazeManager
                val brazeInstance = Braze.getInstance(y2.application)
                if (f.ready) {
                    BrazeLogger.brazelog(
                        f.tag,
                        message = CardRefreshMessage.REFRESH_REQUESTING
                    )
                    brazeInstance.requestContentCardsRefresh()
                } else {
                    val cachedCards: List<Card>? = brazeInstance.getCachedContentCards()
                    if (cachedCards != null) {
                        BrazeLogger.brazelog(
                            f.tag,
                            message = CardRefreshMessage.REFRESH_CACHED
                        )
                        f.onCardsReceived(cachedCards)
                    }

                    // A refresh is requested here only when both hold: there are no cards after
                    // the cached load, and the SDK reports its cache as stale.
                    if (e.value.cards.isEmpty() && brazeInstance.areCachedContentCardsStale()) {
                        BrazeLogger.brazelog(
                            f.tag,
                            message = CardRefreshMessage.REFRESH_EMPTY_CACHE
                        )
                        brazeInstance.requestContentCardsRefresh()
                    }
                }
                // Ready is cleared on both paths, so the next wipe goes down the cached-cards
                // branch.
                f.ready = false
            }

        }
    }
}
