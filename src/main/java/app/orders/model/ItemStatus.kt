/*
 * Eleven constants cover the items of both selling lines; UNKNOWN is declared last.
 */
package app.orders.model

/** An order item's status; the fashion and media item statuses map onto it, a missing one to UNKNOWN. */
enum class ItemStatus {
    PENDING, PROCESSING, ACCEPTED, PAID, REJECTED, RETURNED, TRASHED, DONATED, AUTO_CANCELED, CANCELED, UNKNOWN
}
