/*
 * Pushes a boolean preference into a producer each time the watched key changes. The trigger key
 * and the key that is read may differ, and trySend never suspends the callback.
 */
package app.presentation

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope

class PreferenceKeyListener(
    private val key: String,
    private val state: ProducerScope<Boolean>,
    private val preferences: SharedPreferences,
    private val valueKey: String,
    private val defaultValue: Boolean,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, changedKey: String?) {
        if (changedKey == key) {
            val newValue = preferences.getBoolean(valueKey, defaultValue)
            state.trySend(newValue)
        }
    }
}
