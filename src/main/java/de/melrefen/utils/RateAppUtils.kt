/*
 * Stores and reads integers in the "appRatePreferences" preferences file of App.context.
 */
package de.melrefen.utils

import android.content.SharedPreferences
import de.melrefen.App

object RateAppUtils {
    fun updatePreferences(key: String, value: Int) {
        val pref: SharedPreferences = App.context.getSharedPreferences("appRatePreferences", 0)
        val editor: SharedPreferences.Editor = pref.edit()
        editor.putInt(key, value)
        editor.apply()
    }

    fun getIntPreferences(key: String): Int {
        val pref =
            App.context.getSharedPreferences("appRatePreferences", 0)
        // A key that was never written reads as 0.
        return pref.getInt(key, 0)
    }
}
