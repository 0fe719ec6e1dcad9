/*
 * Holds an optional date list plus a calendar-day list that starts null.
 */
package de.melrefen.data.remote.dto

import java.util.Calendar

data class AvailableDates(
    val dates: List<DateV4>?
) {
    var calendarDays: List<Calendar>? = null
}
