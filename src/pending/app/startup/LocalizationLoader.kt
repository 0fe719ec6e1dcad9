/*
 * Fetches server localization overrides for the device language. When any arrive, it stores them
 * in OverrideCache, saves them with the locale in private SharedPreferences as a JSON string, and
 * then runs every registered listener.
 */
package app.startup

import android.content.Context
import de.melrefen.inbound.InboundApp
import java.util.Locale
import listeners.LocalizationListeners
import localization.dynamic.DynamicLocalization
import org.json.JSONObject
import overrides.OverrideCache

internal class LocalizationLoader(private val app: InboundApp) {

    suspend fun load() {

        // Only the language part is used, so en_US and en_GB both become the key en.
        val locale = Locale.getDefault().language.lowercase()
        val serverOverrides = DynamicLocalization.fetchOverrides(locale)
        // A null result leaves the cache, the stored preferences and the listeners untouched.
        if (serverOverrides != null) {
            OverrideCache.byLocale.put(locale, serverOverrides)  // seed cache
            // apply writes asynchronously, so listeners may run before the preferences reach disk,
            // but OverrideCache is already updated by then.
            app.getSharedPreferences("localization_overrides", Context.MODE_PRIVATE)
                .edit()
                .putString("locale", locale)
                .putString("map_json", JSONObject(serverOverrides as Map<*, *>).toString())
                .apply()
            // notify every registered listener
            for (listener in LocalizationListeners.listeners) {
                listener.invoke()
            }
        }
    }
}
