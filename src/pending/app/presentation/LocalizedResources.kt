/*
 * Wraps a Resources object so string lookups first try TranslationStore, keyed by resource entry
 * name and the current language tag, and fall back to the wrapped resources. Each override
 * resolves the id to its entry name and then queries the table with ResourceSource's locale.
 * getText returns a found translation as plain text. The formatting overload applies its arguments
 * to the translation using that same locale.
 */
package app.presentation

import android.content.res.Resources
import app.translations.TranslationStore

class LocalizedResources(
    private val base: Resources,
    private val localeProvider: ResourceSource,
) : Resources(base.assets, base.displayMetrics, base.configuration) {

    override fun getString(id: Int): String {
        val resName = try {
            base.getResourceEntryName(id)
        } catch (e: NotFoundException) {
            null
        }

        if (resName != null) {
            val locale = localeProvider.currentLocale.toLanguageTag()
            TranslationStore[resName, locale]?.let { return it }
        }

        return base.getString(id)
    }

    override fun getText(id: Int): CharSequence {
        val resName = try {
            base.getResourceEntryName(id)
        } catch (e: NotFoundException) {
            null
        }

        if (resName != null) {
            val locale = localeProvider.currentLocale.toLanguageTag()
            TranslationStore[resName, locale]?.let { return it }
        }

        return base.getText(id)
    }

    // Translated strings get the format arguments applied as well
    override fun getString(id: Int, vararg formatArgs: Any): String {
        val resName = try {
            base.getResourceEntryName(id)
        } catch (e: NotFoundException) {
            null
        }

        if (resName != null) {
            val locale = localeProvider.currentLocale
            TranslationStore[resName, locale.toLanguageTag()]?.let {
                return String.format(locale, it, *formatArgs)
            }
        }

        return base.getString(id, *formatArgs)
    }
}
