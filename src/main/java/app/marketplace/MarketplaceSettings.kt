/*
 * Chooses a marketplace identifier once, at construction. A stored "marketplace" preference is
 * used if present; otherwise one is derived from the device's country. getCountryCode and the is*
 * flags then read that chosen value.
 */
package app.marketplace

import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale

class MarketplaceSettings(val application: Application) {

    var marketplace: String

    /**
     * A stored preference always wins, and detection runs only when the key is missing.
     */
    init {
        val prefs = application.getSharedPreferences("settings", Context.MODE_PRIVATE)
        var mp = prefs.getString("marketplace", null)
        if (mp == null) {
            mp = detectMarketplace()
        }
        marketplace = mp
    }

    fun detectMarketplace(): String {
        val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only a two-letter SIM country is accepted; null or any other length falls to the next
        // source.
        val tmLocale = telephonyManager.simCountryIso.let { // 1. SIM
            if (it?.length == 2) it.lowercase(Locale.US) else null
        } ?: if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) { // 2. TM
            telephonyManager.networkCountryIso.let {
                if (it?.length == 2) it.lowercase(Locale.US) else null
            }
        } else {
            null
        } ?: application.resources.configuration.locale.country.lowercase() // 3. System locale
        // Belgium maps to the French marketplace; any unlisted country falls back to melrefen_de.
        return when (tmLocale) {
            "at" -> "melrefen_at"
            "be", "fr" -> "melrefen_fr"
            "de" -> "melrefen_de"
            "es" -> "melrefen_es"
            "it" -> "melrefen_it"
            else -> "melrefen_de"
        }
    }

    /**
     * Reverses the detection mapping, so a Belgian device reports "fr". Any unlisted marketplace
     * yields "de".
     */
    fun getCountryCode(): String {
        return when (marketplace) {
            "melrefen_at" -> "at"
            "melrefen_fr" -> "fr"
            "melrefen_es" -> "es"
            "melrefen_it" -> "it"
            else -> "de"
        }
    }

    val isGermany get() = marketplace == "melrefen_de"
    val isFrance get() = marketplace == "melrefen_fr"
    val isAustria get() = marketplace == "melrefen_at"
}
