/*
 * Keeps one process-wide marketplace selection and derives Play Store links from it. The selection
 * starts empty and is filled on the first read of currentMarketPlace from the name stored in
 * MelrefenPreferences. setCurrentMarketPlace maps a name string to one of four MarketPlace classes
 * and moves the old selection into previousMarketPlace. appMarketUri and appUrlUri read the
 * selection, so calling them can itself trigger that first load, while defualtmarketPlace and
 * getMarketPlaceFromCookies build a marketplace from the package name or a cookie string without
 * changing the stored selection.
 */
package de.melrefen.data

import android.net.Uri
import android.util.Log

import de.melrefen.App
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.dto.marketplace.AustrianMarketPlace
import de.melrefen.data.remote.dto.marketplace.FrenchMarketPlace
import de.melrefen.data.remote.dto.marketplace.GermanMarketPlace
import de.melrefen.data.remote.dto.marketplace.MarketPlace
import de.melrefen.data.remote.dto.marketplace.UKMarketPlace
import de.melrefen.utils.ObjectUtil

class MarketPlaceManager private constructor() {
    private var current: MarketPlace? = null
    /**
     * Holds whatever was current before the last setCurrentMarketPlace call; it is null right
     * after the lazy first load, because current was still null then.
     */
    var previousMarketPlace: MarketPlace? = null
    val currentMarketPlace: MarketPlace
        @JvmName("currentMarketPlace") get() {
            // Only the first read consults preferences, since setCurrentMarketPlace always assigns
            // a non-null value; that is also what makes the !! below hold.
            if (ObjectUtil.isNull(current)) {
                val melrefenPreferences = MelrefenPreferences()
                val marketPlaceSP = melrefenPreferences.getMarketPlace()
                setCurrentMarketPlace(marketPlaceSP)
            }
            return current!!
        }

    fun getCurrentMarketPlace(): MarketPlace = currentMarketPlace

    fun setCurrentMarketPlace(currentMarketPlace: String?) {
        previousMarketPlace = this.current
        // Exact, case-sensitive match on four names; null or any other string falls back to
        // German. Example: with German current, passing "melrefen_fr" sets previousMarketPlace to
        // German and current to French.
        this.current = if ("melrefen_at" == currentMarketPlace
        ) AustrianMarketPlace() else if ("melrefen_de" == currentMarketPlace
        ) GermanMarketPlace() else if ("melrefen_fr" == currentMarketPlace
        ) FrenchMarketPlace() else if ("melrefen_uk" == currentMarketPlace
        ) UKMarketPlace() else GermanMarketPlace()
    }

    val defualtmarketPlace: MarketPlace
        get() {
            var marketPlace: MarketPlace? = null
            val context = App.context.applicationContext
            val packageName = context.packageName
            // The package name is compared ignoring case, so "AT.Melrefen" still gives
            // AustrianMarketPlace; any other package gives German, and current is left untouched.
            if (packageName.equals("at.melrefen", ignoreCase = true)) {
                marketPlace = AustrianMarketPlace()
            } else if (packageName.equals("de.melrefen", ignoreCase = true)) {
                marketPlace = GermanMarketPlace()
            } else if (packageName.equals("fr.melrefen", ignoreCase = true)) {
                marketPlace = FrenchMarketPlace()
            } else if (packageName.equals("uk.melrefen", ignoreCase = true)) {
                marketPlace = UKMarketPlace()
            } else {
                marketPlace = GermanMarketPlace()
            }
            return marketPlace
        }

    /**
     * Store link for the app matching the current marketplace; unknown names fall back to the
     * com.melrefen listing.
     */
    val appMarketUri: Uri
        get() {
            var uri: Uri? = null
            val currentMarketPlace = this.currentMarketPlace
            // Branches on the name reported by the current MarketPlace object, not on the string
            // once passed to setCurrentMarketPlace; an unmatched name yields the com.melrefen
            // listing.
            when (currentMarketPlace.marketplaceName) {
                "melrefen_at" -> uri =
                    Uri.parse("market://details?id=at.melrefen")
                "melrefen_de" -> uri =
                    Uri.parse("market://details?id=de.melrefen")
                "melrefen_fr" -> uri =
                    Uri.parse("market://details?id=fr.melrefen")
                "melrefen_uk" -> uri =
                    Uri.parse("market://details?id=uk.melrefen")
                else -> uri = Uri.parse("market://details?id=com.melrefen")
            }
            Log.d("URI_LINK", uri!!.path!!)
            return uri
        }

    val appUrlUri: Uri
        get() {
            var uri: Uri? = null
            val currentMarketPlace = this.currentMarketPlace
            // Same mapping as appMarketUri, but producing an https Play Store web address instead
            // of a market: URI.
            when (currentMarketPlace.marketplaceName) {
                "melrefen_at" -> uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=at.melrefen")
                "melrefen_de" -> uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=de.melrefen")
                "melrefen_fr" -> uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=fr.melrefen")
                "melrefen_uk" -> uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=uk.melrefen")
                else -> uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.melrefen")
            }
            Log.d("URI_LINK", uri!!.path!!)
            return uri
        }

    /**
     * @param marketPlaceCookies eg. marketplace="melrefen_de"
     */
    fun getMarketPlaceFromCookies(marketPlaceCookies: String): MarketPlace {
        var marketPlace: MarketPlace? = null
        // Compares the whole cookie string exactly, quotes included, against four literals; extra
        // whitespace, other cookie pairs or any unmatched value give GermanMarketPlace, and the
        // stored selection stays unchanged.
        marketPlace = if ("marketplace=\"momox_at\"" == marketPlaceCookies) {
            AustrianMarketPlace()
        } else if ("marketplace=\"momox_de\"" == marketPlaceCookies) {
            GermanMarketPlace()
        } else if ("marketplace=\"momox_fr\"" == marketPlaceCookies) {
            FrenchMarketPlace()
        } else if ("marketplace=\"momox_uk\"" == marketPlaceCookies) {
            UKMarketPlace()
        } else {
            GermanMarketPlace()
        }
        return marketPlace
    }

    companion object {
        private var sharedInstance: MarketPlaceManager? = null

        /** The Kotlin callers that read it as a property. */
        val instance: MarketPlaceManager?
            @JvmName("instanceValue") get() = getInstance()
        /**
         * Creates the instance on the first call and returns the same one afterwards; the instance
         * property routes through here, so both access paths share it.
         */
        fun getInstance(): MarketPlaceManager {
            if (sharedInstance == null) {
                sharedInstance = MarketPlaceManager()
            }
            return sharedInstance as MarketPlaceManager
        }
    }
}
