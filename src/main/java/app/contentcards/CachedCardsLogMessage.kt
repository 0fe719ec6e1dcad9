/*
 * Returns a log value chosen by mode: a message with the card count, the count, or the list.
 */
package app.contentcards

class CachedCardsLogMessage(private val mode: Int, val cards: List<*>) : Function0<Any> {
    override fun invoke(): Any {
        return when (mode) {
            0 -> "Emitting cached cards immediately: ${cards.size}"
            1 -> cards.size
            2 -> cards
            else -> cards[2] as Int
        }
    }
}
