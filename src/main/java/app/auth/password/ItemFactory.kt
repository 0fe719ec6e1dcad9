/*
 * Builds a Context property delegate that yields a Preferences DataStore stored under the given
 * name, with a migrations provider and a new scope on the IO dispatcher.
 */
package app.auth.password

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore
import kotlin.properties.ReadOnlyProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import preferences.delegate.EmptyMigrationsProvider

public object ItemFactory {

    public fun createItem(
        name: String
    ): ReadOnlyProperty<Context, DataStore<Preferences>> {
        // SupervisorJob keeps one failed child coroutine from cancelling the scope's other work.
        return preferencesDataStore(
            name = name,
            produceMigrations = EmptyMigrationsProvider,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
        )
    }
}
