/*
 * Builds a deferred log message naming the card id; mode 0 means impression, others mark-as-read.
 */
package app.contentcards

import com.braze.models.cards.Card

class CardActionMessage(val card: Card, private val mode: Int) : Function0<String> {

    override fun invoke(): String {
        return when (mode) {
            0 -> "log card impression called for ${card.id}"
            else -> "markCardAsRead called for ${card.id}"
        }
    }
}
