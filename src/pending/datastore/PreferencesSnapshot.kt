package datastore

import kotlinx.coroutines.flow.first

// Publishes a frozen copy of the current preferences.
internal suspend fun PreferencesSnapshot(store: PreferencesStore) {
    // Reads only the first emission, so later store changes are not reflected until this runs
    // again.
    val preferences = store.source.data.first()
    store.updateState(preferences.toPreferences())
}
