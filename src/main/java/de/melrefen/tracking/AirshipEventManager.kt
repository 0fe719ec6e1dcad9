/*
 * A process-wide object whose setters and log calls only overwrite in-memory fields and write
 * debug lines. Nothing is stored, so the values reset when the process ends.
 */
package de.melrefen.tracking

import android.util.Log
import de.melrefen.data.remote.dto.cart.Item

/**
 * Events and user attributes for the push/messaging service. That service can't be had here, so
 * the values are kept and logged: the user id, the newsletter opt-in and the last event.
 */
object AirshipEventManager {

    private const val TAG = "AirshipEvent"

    var userId: Int? = null
        private set
    /** Set from the user's newsletter status: true when subscribed. */
    var optIn: Boolean = false
        private set
    var lastEvent: String? = null
        private set

    fun updateUserId(id: Int) {
        userId = id
    }

    fun clearUserId() {
        userId = null
    }

    fun updateOptOut(optIn: Boolean) {
        this.optIn = optIn
    }

    fun logCodeSubmit() = log("code_submit")

    fun logProductOffer() = log("product_offer")

    /**
     * A null list logs just the event name; otherwise the item count is appended.
     */
    fun logAddToCart(items: List<Item>?) = log("add_to_cart", items?.size)

    fun logDeleteFromCart(item: Item) = log("delete_from_cart", item.id)

    fun logResetCart() = log("reset_cart")

    private fun log(event: String, value: Any? = null) {
        lastEvent = event
        // Example: logDeleteFromCart for an item with id 7 writes "delete_from_cart 7".
        Log.d(TAG, if (value == null) event else "$event $value")
    }
}
