package app.inbound.manual

import app.orders.model.OrderItem
import com.braze.models.cards.Card

/** Item keys for lazy lists; only [kind] 2 and 4 give a key, the others give none. */
class ManualInputItemKeyLambda(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return when (kind) {
            // Order items are keyed by their item id, so rows keep their state when the list
            // reorders.
            2 -> (items[index] as OrderItem).id
            4 -> (items[index] as Card).id
            else -> {
                // The item is read, so an out-of-range index still throws, but no key is returned
                // and the list falls back to position.
                items[index]
                null
            }
        }
    }
}
