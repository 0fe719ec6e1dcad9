/*
 * Creates the consent manager from string resources, the device language and a fixed environment
 * name, attaches an analytics callback, then stores the manager on the host activity.
 */
package app.consent

import app.callbacks.ActivityCallbacks
import app.libraryversion.CompatWrapper
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.MainActivity
import java.util.Locale
import net.norrorel.sdk.CmpManager

internal class CmpInitializer(private val hostActivity: MainActivity, private val cmpContext: MainActivity) {
    suspend fun run() {
        val cmpAppId = hostActivity.getString(R.string.consent_manager_code_id)
        val cmpAppName = hostActivity.getString(R.string.cmp_app_name)
        val cmpLanguage = Locale.getDefault().language
        val compatWrapper = CompatWrapper(hostActivity)
        val manager = CmpManager.createInstance(cmpContext, cmpAppId, cmpAppName, "productionDe", cmpLanguage, openListener = compatWrapper)
        // add Google Analytics callback
        manager.setGoogleAnalyticsCallback(ActivityCallbacks(17, hostActivity))
        // The manager is assigned after its callback is set, so code that reads cmpManager gets it
        // already configured.
        hostActivity.cmpManager = manager
    }
}
