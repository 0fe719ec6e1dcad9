/*
 * Converts between dates and strings: server strings are parsed into Calendar values, and Calendar
 * values are formatted for the server, for pickup display, with a caller's pattern, or with the
 * current marketplace's pattern. Each call builds its own SimpleDateFormat, so no formatter is
 * shared between calls. When parsing fails, the stack trace is printed and the returned Calendar
 * still holds the current time.
 */
package de.melrefen.utils

import de.melrefen.data.MarketPlaceManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtil {

    fun getDateFromServerValue(StringDate: String): Calendar {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        try {
            // If parsing fails, the calendar keeps the current time from getInstance. For example,
            // "2021-03-05" becomes March 5 at midnight in the default time zone.
            calendar.time = dateFormat.parse(StringDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return calendar
    }

    fun getOrderDateFromServerValue(serverDate: String): Calendar {
        val calendar = Calendar.getInstance()
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
        // Because 'Z' is quoted, it is matched as literal text and not read as a zone, so UTC is
        // set here. "2021-03-05T10:00:00Z" is then read as 10:00 UTC.
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        try {
            calendar.time = dateFormat.parse(serverDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return calendar
    }

    fun parseDateToServerValue(calendar: Calendar?): String? {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        return calendar?.let { dateFormat.format(it.time) }
    }

    fun parseDateToPickUpFormat(calendar: Calendar?): String? {
        val dateFormat = SimpleDateFormat("EEEE, dd. MMMM yyyy", Locale.ENGLISH)
        return calendar?.let { dateFormat.format(it.time) }
    }


    fun parseDateToServerValue(calendar: Calendar?, formatterString: String): String? {
        val dateFormat = SimpleDateFormat(formatterString, Locale.ENGLISH)
        return calendar?.let { dateFormat.format(it.time) }
    }


    fun parseDateToTermsDateFormat(calendar: Calendar?): String? {
        // The pattern comes from the current marketplace, and no Locale is passed, so the device
        // default locale names days and months.
        val dateFormat =
            SimpleDateFormat(MarketPlaceManager.getInstance().currentMarketPlace.dateFormat)
        return calendar?.let { dateFormat.format(it.time) }
    }

    fun addDay(date: Date?, val_days: Int): Date {
        val cal = Calendar.getInstance()
        cal.time = date
        // Adding days carries over month and year ends, so January 31 plus 1 gives February 1. A
        // negative count moves back.
        cal.add(Calendar.DAY_OF_MONTH, val_days)

        return cal.time
    }
}
