/*
 * Receives Braze content-card update events, logs each through Braze's logger, then passes every
 * card in the event to the cache, which filters and publishes them.
 */
package app.contentcards

import com.braze.Braze
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.support.BrazeLogger.brazelog
import logging.LogMessage

class ContentCardsUpdateSubscriber(

    private val braze: Braze,
    private val cache: ContentCardsCache,
) : IEventSubscriber<ContentCardsUpdatedEvent> {

    override fun trigger(event: ContentCardsUpdatedEvent) {
        braze.brazelog(message = LogMessage(6, event))
        val allCards = event.allCards
        cache.onCardsReceived(cards = allCards)
    }
}
