package preferences.delegate

import Da.x_2
import K5.L4_2
import L2.PreferenceStore
import V7.ConfigProvider
import android.content.Context
import app.coroutine.ItemState
import app.coroutine.MigrationsLambda
import app.ui.screens.ActionInvoker
import app.ui.screens.ClickHandler
import reflect.api.i_2

/**
 * Property delegate that lazily creates a [PreferenceStore] on first access
 * and returns the same instance afterwards, using double-checked locking.
 *
 * @param name The name of the store.
 * @param produceMigrations Lambda to construct the list of the migrations.
 * @param scope Scope the store runs in.
 */
class PreferencesDataStoreDelegate<T>(
    val name: String,
    private val produceMigrations: (Context) -> List<T?>,
    private val scope: x_2
) {
    /**
     * Volatile makes a store written under the lock visible to the unlocked fast-path read.
     */
    @Volatile
    private var cachedStore: PreferenceStore<T>? = null
    private val lock = Any()

    operator fun getValue(thisRef: Context, property: i_2<*>): PreferenceStore<T> {
        // Fast path: once created, the store is returned without taking the lock.
        cachedStore?.let { return it }

        return synchronized(lock) {
            // Checked again under the lock so concurrent first accesses create only one store.
            if (cachedStore == null) {
                // Uses the application context, so the cached store holds no reference to the
                // calling context.
                val application = (thisRef.applicationContext)
                
                // Migrations are produced only once, when the store is first created.
                val migrations = produceMigrations(application)
                
                val filePath = ActionInvoker(application, 21, this)
                val byteArraySerializer = ClickHandler(29, filePath)
                val consumeMessage = ConfigProvider(5)
                
                val itemState = ItemState(
                    produceFile = byteArraySerializer,
                    migrations = L4_2.b(MigrationsLambda(migrations, null)),
                    serializer = consumeMessage,
                    scope = scope
                )

                cachedStore = PreferenceStore(itemState)
            }
            // Not null here, because the block above has just assigned it if it was null.
            cachedStore!!
        }
    }
}
