/*
 * Applies a list of DataStore migrations inside one `updateData` call, and afterwards runs cleanup
 * only for migrations that actually changed data. Each migration sees the output of the one before
 * it.
 */
package app.auth.password

import androidx.datastore.core.DataMigration
import androidx.datastore.core.InitializerApi

suspend fun <T> runMigrations(migrations: List<DataMigration<T>>, api: InitializerApi<T>) {
    val callbacks = mutableListOf<suspend () -> Unit>()

    api.updateData { startingData ->
        migrations.fold(startingData) { data, migration ->
            if (migration.shouldMigrate(data)) {
                // Cleanup is queued here, not run, so it happens only after `updateData` has
                // finished.
                callbacks.add { migration.cleanUp() }
                migration.migrate(data)
            } else {
                data
            }
        }
    }

    // Run every cleanup; the first failure is rethrown with later ones suppressed
    var thrownException: Throwable? = null
    // Every cleanup runs even if an earlier one throws.
    for (callback in callbacks) {
        try {
            callback()
        } catch (exception: Throwable) {
            val previous = thrownException
            if (previous == null) {
                thrownException = exception
            } else {
                previous.addSuppressed(exception)
            }
        }
    }

    thrownException?.let { throw it }
}
