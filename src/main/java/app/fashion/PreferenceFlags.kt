/*
 * Maps each known PreferenceFlag to a SettingsPreferences key and reads or writes its boolean
 * through that store; flags without a key are never stored.
 */
package app.fashion

import app.fashion.SettingsPreferences.Companion.FASHION_START_PAGE
import app.fashion.SettingsPreferences.Companion.PUSH
import app.fashion.SettingsPreferences.Companion.SIGNAL
import app.fashion.SettingsPreferences.Companion.TUTORIAL
import app.fashion.SettingsPreferences.Companion.VIBRATION
import app.presentation.ContextHolder
import app.ui.PreferenceFlag

internal class PreferenceFlags(
    private val sharedPrefs: SettingsPreferences,
    private val permissionHelper: ContextHolder,
    private val marketplaceRepository: MarketplaceRepository
) {
    private fun isChecked(type: PreferenceFlag): Boolean {
        val key = getKey(type)
        // A mapped flag reads as true until it is first written; a flag with no key always reads
        // as false.
        return if (key != null) sharedPrefs.getBooleanSetting(key, true) else false
    }

    private fun getKey(type: PreferenceFlag): String? {
        return when (type) {
            PreferenceFlag.Push -> PUSH
            PreferenceFlag.Vibration -> VIBRATION
            PreferenceFlag.Signal -> SIGNAL
            PreferenceFlag.Tutorial -> TUTORIAL
            PreferenceFlag.FashionStartPage -> FASHION_START_PAGE
            else -> null
        }
    }

    fun setChecked(type: PreferenceFlag, checked: Boolean) {
        val key = getKey(type)
        // Unmapped flags are silently ignored, so a new flag needs a branch in getKey before it
        // can be saved.
        if (key != null)
        sharedPrefs.putBooleanSetting(key, checked)
    }


}
