/*
 * Keeps the consent JSON and the consent string in the app's default SharedPreferences, and copies
 * each typed metadata entry listed in that JSON into the same preferences under its own name.
 * saveConsentData parses the JSON, stages both consent keys and the metadata values in one editor
 * and applies them together. getConsentData and getMetadataValue read these values back.
 * resetConsentManagementData re-reads the stored JSON to learn which metadata names to delete, so
 * that JSON also serves as the record of which extra keys belong to consent data.
 */
package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.Keep
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Every public operation catches and logs its exceptions, so callers get null results or a silent
 * no-op rather than a thrown error.
 */
@Keep
class CMPUserPreferencesServiceImpl(context: Context) : CMPUserPreferencesService {

    /**
     * This is the host app's default preferences file, so the two consent keys and every metadata
     * name share one key space with the app's own settings.
     */
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    override fun getConsentData(): Pair<String?, String?> {
        return try {
            // Either element is null if it was never saved or has been cleared; both are null if
            // reading throws.
            val consentJson = prefs.getString(KEY_CONSENT_JSON, null)
            val consentString = prefs.getString(KEY_CONSENT_STRING, null)
            Pair(consentJson, consentString)
        } catch (e: Exception) {
            android.util.Log.e("CMPUserPrefsService", "Error retrieving consent data", e)
            Pair(null, null)
        }
    }

    /**
     * Probes the stored type in the order Int, String, Boolean, moving on whenever a getter throws
     * ClassCastException. A key holding another type, such as a Long, yields null, and an absent
     * key returns null without probing.
     */
    override fun getMetadataValue(key: String): Any? {
        return try {
            if (prefs.contains(key)) {
                try {
                    // Try to get as Int
                    prefs.getInt(key, -1).takeIf { prefs.contains(key) }
                } catch (e: ClassCastException) {
                    try {
                        // Try to get as String
                        prefs.getString(key, null)
                    } catch (e: ClassCastException) {
                        try {
                            // Try to get as Boolean
                            prefs.getBoolean(key, false).takeIf { prefs.contains(key) }
                        } catch (e: ClassCastException) {
                            // No supported type matched
                            null
                        }
                    }
                }
            } else null
        } catch (e: Exception) {
            android.util.Log.e("CMPUserPrefsService", "Error retrieving metadata value for key: $key", e)
            null
        }
    }

    override fun saveConsentData(json: String, consentString: String) {
        try {
            // Parsing comes first, so malformed JSON, or JSON that is not an object, throws before
            // anything is staged and the stored data stays unchanged.
            val jsonObj = Json.parseToJsonElement(json).jsonObject
            val editor = prefs.edit()

            editor.putString(KEY_CONSENT_JSON, json)
            editor.putString(KEY_CONSENT_STRING, consentString)

            // If present, metadata must be an array of objects; otherwise the exception skips
            // apply, and none of the staged writes are stored, the consent keys included.
            jsonObj["metadata"]?.let { metadataEl ->
                val metadataArray = metadataEl.jsonArray

                metadataArray.forEach { element ->
                    val metaObj = element.jsonObject
                    // An entry without a name is skipped.
                    val name = metaObj["name"]?.let { it.jsonPrimitive.content } ?: return@forEach
                    val type = metaObj["type"]?.let { it.jsonPrimitive.content }
                    val value = metaObj["value"]?.let { it.jsonPrimitive }

                    // Only the int and string types are written; a missing or other type is
                    // ignored. Example: name a, type int, value 7 stores Int 7 under a, while a
                    // value of x gives null from intOrNull and stores nothing.
                    when (type) {
                        "int" -> value?.let { it.intOrNull }?.let { intValue ->
                            editor.putInt(name, intValue)
                        }
                        "string" -> value?.let { it.content }?.let { stringValue ->
                            editor.putString(name, stringValue)
                        }
                    }
                }
            }

            // apply commits every staged key as one batch and writes to disk asynchronously.
            editor.apply()
            android.util.Log.d("CMPUserPrefsService", "Consent data saved successfully")
        } catch (e: Exception) {
            android.util.Log.e("CMPUserPrefsService", "Error saving consent data", e)
        }
    }

    override fun resetConsentManagementData() {
        try {
            // Removes only the consent keys and the metadata keys named in the stored consent JSON,
            // leaving the host app's own settings in the default preferences file untouched.
            val editor = prefs.edit()
            // If the stored JSON fails to parse, runCatching absorbs the error and only the two
            // consent keys are removed.
            prefs.getString(KEY_CONSENT_JSON, null)?.let { storedJson ->
                runCatching {
                    Json.parseToJsonElement(storedJson).jsonObject["metadata"]?.jsonArray?.forEach { element ->
                        element.jsonObject["name"]?.jsonPrimitive?.content?.let { editor.remove(it) }
                    }
                }
            }
            editor.remove(KEY_CONSENT_JSON).remove(KEY_CONSENT_STRING).apply()
            android.util.Log.d("CMPUserPrefsService", "Consent data cleared successfully")
        } catch (e: Exception) {
            android.util.Log.e("CMPUserPrefsService", "Error clearing consent data", e)
        }
    }

    companion object {
        private const val KEY_CONSENT_JSON = "consentJson"
        private const val KEY_CONSENT_STRING = "consentString"
    }
}
