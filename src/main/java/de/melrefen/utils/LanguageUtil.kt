/*
 * Picks an app locale from the device's system country and applies it to the app's resources.
 * getCurrentLocal maps the country of the first system locale to a Locale. isLocaleValid checks
 * that the platform can resolve three-letter codes for that Locale. changeLanguage runs both and
 * then writes the locale into the resource configuration of App.context. Nothing is cached, so
 * each changeLanguage call reads the system setting again.
 */
package de.melrefen.utils

import android.content.ContentValues.TAG
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import com.orhanobut.logger.Logger
import de.melrefen.App
import java.util.Locale
import java.util.MissingResourceException

object LanguageUtil {

    private const val ENGLISH_ISO_CODE = "EN"
    private const val FRENCH_ISO_CODE = "FR"
    private const val GERMAN_ISO_CODE = "DE"
    private const val AUSTURALIA_ISO_CODE = "AT"

    fun getCurrentLocal(): Locale {
        val itemLocal: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0].country
        } else {
            @Suppress("DEPRECATION")
            Resources.getSystem().configuration.locale.country
        }

        // The country code is reused as the language, so system country "FR" yields Locale("fr").
        // Country "AT" yields German for Austria, de_AT, and any other country falls back to
        // English.
        return when {
            itemLocal.equals(ENGLISH_ISO_CODE, ignoreCase = true) -> Locale(itemLocal)
            itemLocal.equals(FRENCH_ISO_CODE, ignoreCase = true) -> Locale(itemLocal)
            itemLocal.equals(GERMAN_ISO_CODE, ignoreCase = true) -> Locale(itemLocal)
            itemLocal.equals(AUSTURALIA_ISO_CODE, ignoreCase = true) -> Locale(Locale.GERMAN.language, itemLocal)

            else -> Locale.ENGLISH
        }
    }

    /**
     * A missing three-letter code throws MissingResourceException, which counts as invalid.
     */
    private fun isLocaleValid(locale: Locale) = try {
        !ObjectUtil.isNull(locale.isO3Language) && !ObjectUtil.isNull(locale.isO3Country)
    } catch (exception: MissingResourceException) {
        false
    }

    fun changeLanguage() {
        val locale: Locale = getCurrentLocal()
        if (isLocaleValid(locale)) {
            // Apply locale
            val resources: Resources = App.context.resources
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            val configuration: Configuration = resources.configuration

            Logger.d(TAG, "Updating language for ${locale.toString()}")

            // The locale is set on the configuration first, because updateConfiguration pushes
            // that configuration into the resources.
            @Suppress("DEPRECATION")
            configuration.locale = locale
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, displayMetrics)
        } else {
            Logger.e(TAG, "Trying to set incorrect locale${locale.toString()}")
        }
    }
}
