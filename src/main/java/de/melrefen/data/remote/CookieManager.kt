/*
 * Holds cookie segments in memory and rebuilds a semicolon-joined cookie string from them.
 * parseCookieString fills the fields from a raw semicolon-separated string and keeps each whole
 * segment. The cookies getter and getCookiesForBeligum then join the stored segments in a fixed
 * order. Fields persist between parses, so a segment missing from a later string keeps its earlier
 * value.
 */
package de.melrefen.data.remote

import de.melrefen.data.MarketPlaceManager
import de.melrefen.utils.ObjectUtil

class CookieManager {

    companion object {
        const val TOKEN = "csrftoken"
        const val SESSION_ID = "sessionid"
        const val Language = "django_language"
        const val MarketPlace = "marketplace"
        const val MX_EC = "mx_ec"
    }

    /**
     * Each value field holds a whole segment as parsed, such as sessionid=abc, not only the part
     * after the equals sign.
     */
    private var tokenValue: String? = null
    private var sessionIdValue: String? = null
    private var djangoLanguageValue: String? = null
    var marketPlaceValue: String? = null
    private var mx_ecValue: String? = null

    private val SEPERATOR = ";"

    /**
     * The builders below record each appended segment under its cookie name; entries are
     * overwritten on later builds but not cleared.
     */
    private var cookieMap: MutableMap<String, String?> = mutableMapOf()

    val cookies: String
        get() {
            // Segments are joined in the order marketplace, mx_ec, django_language, sessionid,
            // csrftoken. For example, with marketPlaceValue "marketplace=a" and sessionIdValue
            // "sessionid=b" set, the result is "marketplace=a;sessionid=b".
            val cookies = StringBuilder()
            if (!ObjectUtil.isNull(marketPlaceValue)) {
                cookies.append(marketPlaceValue)
                cookieMap[MarketPlace] = marketPlaceValue
            } else {
                // Without a parsed marketplace segment, the current marketplace's cookie is used,
                // so a marketplace segment always comes first. This default is read on every
                // access and is not stored in marketPlaceValue.
                val defualtMarketPlaceCookie: String? =
                        MarketPlaceManager.getInstance().currentMarketPlace.marketPlaceCookie
                cookies.append(defualtMarketPlaceCookie)
                cookieMap[MarketPlace] = defualtMarketPlaceCookie
            }
            if (!ObjectUtil.isNull(mx_ecValue)) {
                if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
                cookies.append(mx_ecValue)
                cookieMap[MX_EC] = mx_ecValue
            }
            if (!ObjectUtil.isNull(djangoLanguageValue)) {
                if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
                cookies.append(djangoLanguageValue)
                cookieMap[Language] = djangoLanguageValue
            }
            if (!ObjectUtil.isNull(sessionIdValue)) {
                if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
                cookies.append(sessionIdValue)
                cookieMap[SESSION_ID] = sessionIdValue
            }
            if (!ObjectUtil.isNull(tokenValue)) {
                if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
                cookies.append(tokenValue)
                cookieMap[TOKEN] = tokenValue
            }
            return cookies.toString()
        }

    /**
     * Like cookies, but always sends the fixed melrefen_fr marketplace cookie and leaves the stored
     * marketPlaceValue alone.
     */
    fun getCookiesForBeligum(): String {
        val cookies = StringBuilder()
        // A fixed literal takes the place of both marketPlaceValue and the MarketPlaceManager
        // default. The remaining steps mirror the cookies getter, so a change to segment order or
        // separators there needs the same change here.
        cookies.append("marketplace=\"momox_fr\"")
        cookieMap[MarketPlace] = "marketplace=\"momox_fr\""

        if (!ObjectUtil.isNull(mx_ecValue)) {
            if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
            cookies.append(mx_ecValue)
            cookieMap[MX_EC] = mx_ecValue
        }
        if (!ObjectUtil.isNull(djangoLanguageValue)) {
            if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
            cookies.append(djangoLanguageValue)
            cookieMap[Language] = djangoLanguageValue
        }
        if (!ObjectUtil.isNull(sessionIdValue)) {
            if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
            cookies.append(sessionIdValue)
            cookieMap[SESSION_ID] = sessionIdValue
        }
        if (!ObjectUtil.isNull(tokenValue)) {
            if (!ObjectUtil.isNull(cookies.toString())) cookies.append(SEPERATOR)
            cookies.append(tokenValue)
            cookieMap[TOKEN] = tokenValue
        }
        return cookies.toString()
    }

    fun parseCookieString(rawCookies: String) {
        // Trailing empty pieces from a final semicolon are dropped, but pieces keep any leading
        // space. For example, "a=1; sessionid=2" stores " sessionid=2".
        for (singleCookie in rawCookies.split(SEPERATOR.toRegex()).dropLastWhile { it.isEmpty() }) {
            // Names are matched as substrings anywhere in a segment, so one segment can set
            // several fields. A later segment with the same name overwrites an earlier one.
            if (singleCookie.contains(MarketPlace)) marketPlaceValue = singleCookie
            if (singleCookie.contains(MX_EC)) mx_ecValue = singleCookie
            if (singleCookie.contains(Language)) djangoLanguageValue = singleCookie
            if (singleCookie.contains(SESSION_ID)) sessionIdValue = singleCookie
            if (singleCookie.contains(TOKEN)) tokenValue = singleCookie
        }
    }
}
