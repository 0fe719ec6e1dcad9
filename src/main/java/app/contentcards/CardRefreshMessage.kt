/*
 * Holds four fixed log messages, each a singleton subclass whose invoke returns a constant string:
 * one for mark-all-as-read and three for how a card refresh proceeds.
 */
package app.contentcards

abstract class CardRefreshMessage : Function0<String> {

    companion object {
        val MARK_ALL_AS_READ = object : CardRefreshMessage() {
            override fun invoke(): String {
                return "markAllAsRead called"
            }
        }

        val REFRESH_REQUESTING = object : CardRefreshMessage() {
            override fun invoke(): String {
                return "Refreshing cards: requesting new cards"
            }
        }

        val REFRESH_CACHED = object : CardRefreshMessage() {
            override fun invoke(): String {
                return "Refreshing cards: using cached cards"
            }
        }

        /**
         * The text covers the case where the cache holds no cards and new ones are requested.
         */
        val REFRESH_EMPTY_CACHE = object : CardRefreshMessage() {
            override fun invoke(): String {
                return "Refreshing cards: no card in cache, requesting cards"
            }
        }
    }
}
