/*
 * Reports the active locale from the resources' configuration and builds LocalizedResources over
 * those same resources.
 */
package app.presentation

import android.content.res.Resources
import java.util.Locale

class ResourceSource(private val resources: Resources) {
    val currentLocale: Locale
        get() {
            val localeList = resources.configuration.locales
            // An empty locale list falls back to the JVM default locale.
            return if (!localeList.isEmpty)
                localeList[0]  // first locale = current active
            else
                Locale.getDefault()
        }

    fun createLocalizedResources(): LocalizedResources = LocalizedResources(resources, ResourceSource(resources))
}
