/*
 * Maps order filters to their label string resources and picks status and category keys out of a
 * list of filter strings.
 */
package app.auth.password

import app.R
import app.order.OrderFilter

fun OrderFilter.getLabelResId(): Int {
    // The when has no else, so a new OrderFilter value fails to compile until it is given a label.
    return when (this) {
        OrderFilter.PENDING -> {
            R.string.order_filter_pending
        }
        OrderFilter.READY -> {
            R.string.order_filter_ready
        }
        OrderFilter.CLOSED -> {
            R.string.order_filter_closed
        }

        OrderFilter.COMPLETED -> {
            R.string.order_filter_completed
        }
        OrderFilter.ALL -> {
            R.string.order_filter_all
        }
        OrderFilter.CANCELED -> {
            R.string.order_filter_canceled
        }
    }
}

fun findStatusFilter(filters: List<String>): String {
    // Returns the first recognised key in list order, or STATUS_ALL when nothing matches,
    // including for an empty list.
    return filters.firstOrNull { it in listOf("STATUS_ALL", "STATUS_CLOSE", "STATUS_OPEN") }
        ?: "STATUS_ALL"
}

fun findCategoryFilter(filters: List<String>): String {
    return filters.firstOrNull {
        it in listOf(
            "CATEGORY_ALL",
            "CATEGORY_MEDIA",
            "CATEGORY_FASHION",
        )
    } ?: "CATEGORY_ALL"
}
