/*
 * Wraps the app's default SharedPreferences for the login email, a saved cookie string, the
 * marketplace name, tutorial and scan-beep flags, a bonus voucher code and a static-pages URL.
 * Each call looks up the preferences through the application context, so instances keep no state
 * and are interchangeable. Readers supply defaults for absent keys, some taken from
 * MarketPlaceManager at read time. OptoutPreferences uses the same default file, so key strings in
 * both classes must stay distinct, and renaming a key constant leaves values saved under the old
 * name unread.
 */
package de.melrefen.data.remote

import android.preference.PreferenceManager
import de.melrefen.App
import de.melrefen.data.MarketPlaceManager
import de.melrefen.utils.ObjectUtil

class MelrefenPreferences {
    private val COOKIE_KEY = "COOKIE"
    private val EMAIL_KEY = "EMAIL"
    private val MARKETPLACE_KEY = "market_place"
    private val TUTORIAL_SHOW_KEY = "tutorial_show_key"
    private val EnableScanBeepSound = "SCAN_SOUND"

    /**
     * With no saved cookie, falls back to the current marketplace cookie, which is read even when
     * a saved value exists.
     */
    // Property forms of getters below, as some Kotlin callers read them.
    var showTutorial: Boolean
        @JvmName("showTutorialValue") get() = getShowTutorial()
        @JvmName("setShowTutorialValue") set(value) = setShowTutorial(value)
    /**
     * Each access reads preferences again, with the same default as the function it calls.
     */
    val staticPagesUrl: String? @JvmName("staticPagesUrlValue") get() = getStaticPagesUrl()
    val email: String? @JvmName("emailValue") get() = getEmail()

    fun getCookie(): String? {
        val defualtMarketPlaceCookie: String? =
                MarketPlaceManager.getInstance().currentMarketPlace.marketPlaceCookie
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getString(COOKIE_KEY, defualtMarketPlaceCookie)
    }

    fun getEmail(): String? {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getString(EMAIL_KEY, null)
    }

    fun isEnableScanBeepSound(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean(EnableScanBeepSound, true)
    }

    fun setEnableScanBeepSound(enableBeep: Boolean) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        editor.putBoolean(EnableScanBeepSound, enableBeep)
        // apply queues the write, and commit then writes synchronously on the calling thread,
        // ignoring its boolean result.
        editor.apply()
        editor.commit()
    }

    /**
     * An absent key falls back to the default marketplace's name, not the current marketplace that
     * getCookie uses.
     */
    fun getMarketPlace(): String? {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getString(
                        MARKETPLACE_KEY,
                        MarketPlaceManager.getInstance().defualtmarketPlace.marketplaceName
                )
    }

    /**
     * Defaults to true, so the tutorial shows until setShowTutorial(false) is stored.
     */
    fun getShowTutorial(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean(TUTORIAL_SHOW_KEY, true)
    }

    fun setShowTutorial(showTutorialAgain: Boolean) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        editor.putBoolean(TUTORIAL_SHOW_KEY, showTutorialAgain)
        // commit alone writes synchronously and blocks until the disk write finishes.
        editor.commit()
    }

    fun getBonusVoucherCode(): String? {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getString(KEY_BONUS_VOUCHER_CODE, null)
    }

    fun setBonusVoucherCode(bonusVoucherCode: String?) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        // Android treats putString with a null value as removing the key, so
        // setBonusVoucherCode(null) acts like removeBonusVoucherCode.
        editor.putString(KEY_BONUS_VOUCHER_CODE, bonusVoucherCode)
        editor.commit()
    }

    /**
     * Returns the built-in URL until saveStaticPagesUrl stores another.
     */
    fun getStaticPagesUrl(): String? {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getString(KEY_STATIC_PAGES_URL, "https://api.melrefen.de/app")
    }

    fun saveCookie(cookies: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        editor.putString(COOKIE_KEY, cookies)
        editor.apply()
        editor.commit()
    }

    fun removeBonusVoucherCode() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        editor.remove(KEY_BONUS_VOUCHER_CODE)
        editor.apply()
        editor.commit()
    }

    fun hasBonusVoucherCode(): Boolean {
        // An absent code reads as null; the result is true only when ObjectUtil.isEmpty does not
        // count the stored code as empty.
        return !ObjectUtil.isEmpty(getBonusVoucherCode())
    }

    fun saveMarketPlace(marketplace: String?) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        // A null marketplace removes the key, after which getMarketPlace returns the default
        // marketplace name.
        editor.putString(MARKETPLACE_KEY, marketplace)
        editor.apply()
        editor.commit()
    }

    /**
     * Writes the same EMAIL_KEY as saveLogin, so the two methods have the same effect.
     */
    fun saveLoginCredentials(email: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        editor.putString(EMAIL_KEY, email)
        editor.apply()
        editor.commit()
    }

    fun saveLogin(email: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        editor.putString(EMAIL_KEY, email)
        editor.apply()
        editor.commit()
    }

    fun removeLoginCredentials() {
        var prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        // Removes only the email; the saved cookie stays, unlike in clearAllUserData.
        editor.remove(EMAIL_KEY)
        editor.apply()
        editor.commit()
    }

    fun saveStaticPagesUrl(url: String) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        editor.putString(KEY_STATIC_PAGES_URL, url)
        editor.apply()
        editor.commit()
    }

    fun clearAllUserData() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        // Only email and cookie are removed; marketplace, tutorial, beep, voucher and static-pages
        // entries remain. Afterwards getCookie falls back to the current marketplace cookie and
        // getEmail returns null.
        editor.remove(EMAIL_KEY)
        editor.remove(COOKIE_KEY)
        editor.apply()
        editor.commit()
    }

    companion object {
        private val KEY_BONUS_VOUCHER_CODE = "bonus_voucher_code"
        private val KEY_STATIC_PAGES_URL = "STATIC_PAGES_UR"
    }
}
