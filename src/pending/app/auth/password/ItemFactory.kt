package app.auth.password

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.delegate.EmptyMigrationsProvider
import preferences.delegate.PreferencesDataStoreDelegate

public object ItemFactory {

    public fun createItem(
        name: String
    ): PreferencesDataStoreDelegate {
        // Each call creates a new store with its own IO scope. SupervisorJob keeps one failed
        // child from cancelling the others.
        return PreferencesDataStoreDelegate(
            storageName = name,
            migrationsProvider = EmptyMigrationsProvider,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
    }
}
