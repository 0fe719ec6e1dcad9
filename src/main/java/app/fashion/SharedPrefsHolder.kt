/*
 * Holds one SettingsPreferences instance, exposed read-only as sharedPrefs.
 */
package app.fashion

class SharedPrefsHolder(val sharedPrefs: SettingsPreferences)
