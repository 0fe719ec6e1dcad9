/*
 * Stores four boolean flags under fixed keys in the app's default SharedPreferences, which
 * MelrefenPreferences also uses. Each getter defaults to true when its key is absent, and each
 * setter stores the given value unchanged. Nothing is cached; every call reads or writes the
 * preferences directly.
 */
package de.melrefen.data.remote

import android.preference.PreferenceManager
import de.melrefen.App

class OptoutPreferences {
    private val FIREBASE_OPTOUT_KEY = "FirebaseAnalytics"
    private val ADJUST_OPTOUT_KEY = "adjust"
    private val ACCENAGE_OPTOUT_KEY = "Accengage"
    private val CRASHLYTICS_OPTOUT_KEY = "Crashlytics"

    fun getFirebaseOptOut(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean(FIREBASE_OPTOUT_KEY, true)
    }

    fun setFirebaseOptOut(isEnable: Boolean) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        // isEnable is stored as given, so passing false makes the matching getter return false.
        editor.putBoolean(FIREBASE_OPTOUT_KEY, isEnable)
        // apply makes the value visible in memory at once, and the commit that follows writes it
        // synchronously before returning.
        editor.apply()
        editor.commit()
    }

    fun getAdjustOptout(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean(ADJUST_OPTOUT_KEY, true)
    }

    fun setAdjust(isEnable: Boolean) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        editor.putBoolean(ADJUST_OPTOUT_KEY, isEnable)
        editor.apply()
        editor.commit()
    }

    fun getAccengageOptout(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean(ACCENAGE_OPTOUT_KEY, true)
    }

    fun setAccengage(isEnable: Boolean) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        editor.putBoolean(ACCENAGE_OPTOUT_KEY, isEnable)
        editor.apply()
        editor.commit()
    }

    fun getCrashlyticsOptout(): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(App.getContext())
                .getBoolean(CRASHLYTICS_OPTOUT_KEY, true)
    }

    fun setCrashlytics(isEnable: Boolean) {
        var prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        var editor = prefs.edit()
        editor.putBoolean(CRASHLYTICS_OPTOUT_KEY, isEnable)
        editor.apply()
        editor.commit()
    }

    fun clearOptout() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(App.getContext())
        val editor = prefs.edit()
        // Removes three of the four keys, so their getters return the default true again.
        // CRASHLYTICS_OPTOUT_KEY is not removed, so getCrashlyticsOptout keeps returning its
        // stored value.
        editor.remove(FIREBASE_OPTOUT_KEY)
        editor.remove(ADJUST_OPTOUT_KEY)
        editor.remove(ACCENAGE_OPTOUT_KEY)
        editor.apply()
        editor.commit()
    }
}
