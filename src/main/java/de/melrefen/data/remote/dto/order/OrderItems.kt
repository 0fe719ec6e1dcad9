/*
 * Maps each order status to the lowercase key string held in statusKey.
 */
package de.melrefen.data.remote.dto.order

enum class OrderItems(val statusKey :String) {

    PENDING("pending"),
    CANCELED("canceled"),
    ACCEPTED("accepted"),
    REJECTED("rejected"),
    TRASHED("trashed"),
    RETURNED("returned"),
    PAID("paid")

}
