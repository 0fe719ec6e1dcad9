/*
 * Binds each order status to the string, drawable and colour resource ids of its row. The values
 * are compile-time resource references, so a renamed resource breaks the build here.
 */
package de.melrefen.data.remote

import de.melrefen.R

/**
 * Status of an order as the user sees it: the text, icon and colour of the status row.
 */
enum class UserOrderStatus(val descId: Int, val iconId: Int, val colorId: Int) {
    PENDING(R.string.order_status_pending, R.drawable.icon_time, R.color.melrefen_yellow),
    /**
     * Uses the same clock icon and yellow as PENDING, so only the text differs.
     */
    PROCESSING(R.string.order_status_created, R.drawable.icon_time, R.color.melrefen_yellow),
    NEEDS_DECISION(R.string.order_status_return_decision, R.drawable.icon_caution, R.color.melrefen_yellow),
    COMPLETED(R.string.order_status_completed, R.drawable.icon_check, R.color.order_check_icon),
    CANCELLED(R.string.order_filter_canceled, R.drawable.ic_cancel, R.color.red)
}
