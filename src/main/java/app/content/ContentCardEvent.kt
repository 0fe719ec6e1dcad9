/*
 * Bundles Braze content cards with their unread count; both default to empty.
 */
package app.content

import com.braze.models.cards.Card

data class ContentCardEvent(
    val cards: List<Card> = emptyList(),
    val unreadCount: Int = 0,
)
