/*
 * Turns a region code into the display name Locale gives that country.
 */
package app.auth.password

import java.util.Locale

fun String.toCountryName(): String =
    Locale("", this).displayCountry
        ?: this
