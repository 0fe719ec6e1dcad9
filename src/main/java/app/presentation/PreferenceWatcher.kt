package app.presentation

import android.content.SharedPreferences
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Sends the current value of a boolean preference, and again whenever [listenKey] changes,
 * to a [ProducerScope] until it is closed.
 */
class PreferenceWatcher(
    private val preferences: SharedPreferences,
    private val listenKey: String,
    private val valueKey: String,
    private val defaultValue: Boolean,
) {
    suspend operator fun invoke(collector: ProducerScope<Boolean>) {
        // The current value is sent before the listener is registered, so collectors get a value
        // immediately.
        val value = preferences.getBoolean(valueKey, defaultValue)
        collector.trySend(value)
        val listener = PreferenceKeyListener(listenKey, collector, preferences, valueKey, defaultValue)
        // The listener is kept in a local so the same instance can be unregistered later.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        // Suspends until the collector closes, then unregisters so the preferences no longer refer
        // to the channel.
        collector.awaitClose {
            preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
