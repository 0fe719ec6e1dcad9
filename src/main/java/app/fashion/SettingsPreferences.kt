/*
 * Wraps the app's private settings SharedPreferences file, looked up by name on every call, with
 * typed get and put helpers and a Flow that follows one boolean key. Writes use apply, so the
 * in-memory value changes at once and the disk write happens in the background.
 */
package app.fashion

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SettingsPreferences(
    private val application: Application
) {

    /**
     * Defaults to false, while observeBooleanSetting defaults to true, so the same unset key reads
     * differently through the two.
     */
    fun getBooleanSetting(key: String, default: Boolean = false): Boolean {
        return application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
            .getBoolean(key, default)
    }

    // Emits the current value of the key and again whenever it changes
    fun observeBooleanSetting(key: String, default: Boolean = true): Flow<Boolean> {
        val sharedPref = application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        return callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
                if (changedKey == key) {
                    trySend(prefs.getBoolean(key, default))
                }
            }
            // Registered before the initial read so that a change made between the read and the
            // registration is not lost.
            sharedPref.registerOnSharedPreferenceChangeListener(listener)
            send(sharedPref.getBoolean(key, default))
            // The listener stays referenced here until the flow closes, which matters because
            // SharedPreferences holds its listeners weakly; closing the flow unregisters it.
            awaitClose { sharedPref.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }

    fun putBooleanSetting(key: String, value: Boolean) {
        application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
            .putBoolean(key, value)
            .apply()
    }

    fun getLongSetting(key: String, default: Long = 0L): Long {
        return application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
            .getLong(key, default)
    }

    fun putLongSetting(key: String, value: Long) {
        application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
            .putLong(key, value)
            .apply()
    }

    fun putStringSetting(key: String, value: String) {
        application.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).edit()
            .putString(key, value)
            .apply()
    }

    companion object {
        const val SETTINGS = "settings"
        const val PUSH = "pushChecked"
        const val VIBRATION = "vibrationChecked"
        const val SIGNAL = "signalChecked"
        const val TUTORIAL = "tutorialChecked"
        const val FASHION_START_PAGE = "fashionStartPageChecked"
    }
}
