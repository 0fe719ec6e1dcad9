/*
 * Turns a date into milliseconds at midnight UTC by multiplying its epoch day, so day 1 gives
 * 86,400,000.
 */
package app.checkout.shipping

import java.time.LocalDate

internal fun LocalDate.toEpochMillis(): Long {
    val epochMillis = this.toEpochDay() * 1000 * 60 * 60 * 24
    return epochMillis
}
