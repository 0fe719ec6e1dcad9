/*
 * Maps a country code to a display name. Four codes, matched ignoring case, use app string
 * resources, and any other code falls back to Locale.
 */
package de.melrefen.data

import de.melrefen.R
import de.melrefen.utils.ResourcesUtil

import java.util.Locale

class CountriesManager {

    val GERMANY_ISO_CODE = "de"
    val FRANCE_ISO_CODE = "fr"
    val ENGLAND_ISO_CODE = "uk"
    val AUSTRIA_ISO_CODE = "at"

    fun getCountryName(isoCode: String): String? {
        return when {
            isoCode.equals(GERMANY_ISO_CODE, true) -> ResourcesUtil.getString(R.string.germany)
            isoCode.equals(FRANCE_ISO_CODE, true) -> ResourcesUtil.getString(R.string.france)
            isoCode.equals(ENGLAND_ISO_CODE, true) -> ResourcesUtil.getString(R.string.united_kingdom)
            isoCode.equals(AUSTRIA_ISO_CODE, true) -> ResourcesUtil.getString(R.string.country_austria)
            else -> Locale("", isoCode).displayCountry
        }
    }

}
