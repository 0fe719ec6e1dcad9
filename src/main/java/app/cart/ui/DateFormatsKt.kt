/*
 * Formats as two-digit day and month and a four-digit year, separated by dots.
 */
package app.cart.ui

import java.time.LocalDate
import java.time.format.DateTimeFormatter

fun LocalDate.formatDate(): String =
    format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
