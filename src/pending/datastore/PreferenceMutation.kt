package datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Stores [value] under [key], or removes [key] when [value] is null, then publishes the result.
 */
private suspend fun <T> PreferenceMutation(mutablePrefs: MutablePreferences, value: T?, key: Preferences.Key<T>, store: PreferencesStore) {
    // A null value deletes the key rather than storing null, since preferences cannot hold null.
    if (value != null) {
        mutablePrefs[key] = value
    } else {
        mutablePrefs.remove(key)
    }

    // Publishes after the write or removal so observers see the mutated map.
    store.updateState(mutablePrefs)
}
