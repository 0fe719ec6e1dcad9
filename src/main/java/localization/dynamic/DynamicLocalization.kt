/*
 * Fetches a JSON string from Firebase Remote Config and turns it into per-locale maps of override
 * texts. fetchOverrides fetches the config, reads the dynamic_localization key, passes it to
 * parseOverrides and picks the entry whose locale matches. Fetch and parse failures are logged to
 * Crashlytics and come back as null or an empty list instead of being thrown.
 */
package localization.dynamic

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.RemoteConfigComponent
import kotlinx.coroutines.tasks.await
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object DynamicLocalization{

  /**
   * Expects an array like [{"locale":"de-DE","overrides":{"a":"x"," ":"y"}}], which yields one
   * entry whose map is {a=x}.
   */
  private fun parseOverrides(jsonArray: String?): List<OverLocalization> {
    return try {
      val array = JSONArray(jsonArray)
      val result = mutableListOf<OverLocalization>()
      for (i in 0 until array.length()) {
        val obj = array.optJSONObject(i) ?: continue
        // Entries with a missing or blank locale are skipped, and the locale is trimmed only after
        // the blank check.
        val locale = obj.optString("locale", null)?.takeIf { it.isNotBlank() }?.trim() ?: continue
        // A missing overrides object still keeps the entry, with an empty map.
        val overridesObj = obj.optJSONObject("overrides") ?: JSONObject()
        val map = LinkedHashMap<String, String>()
        val keys = overridesObj.keys()
        var kv = 0
        while (keys.hasNext()) {
          val k = keys.next()
          if (k.isBlank()) continue
          // Blank or missing values are dropped and do not count toward the cap.
          val v = overridesObj.optString(k, null)?.takeIf { it.isNotBlank() } ?: continue
          map[k] = v
          // At most 2000 stored pairs are kept per locale, and later keys are ignored.
          kv++
          if (kv >= 2000) break
        }
        result += OverLocalization(locale = locale, overrides = map)
      }
      result
    } catch (e: JSONException) {
      FirebaseCrashlytics.getInstance().log("Error when parsing dynamic localization JSON")
      FirebaseCrashlytics.getInstance().recordException(e)
      emptyList()
    } catch (t: Exception) {
      FirebaseCrashlytics.getInstance().log("Unexpected error when parsing dynamic localization")
      FirebaseCrashlytics.getInstance().recordException(t)
      emptyList()
    }
  }

  /**
   * Fetches overrides from Firebase Remote Config and returns the map
   * for the given locale.
   */
  suspend fun fetchOverrides(localeFull: String): LinkedHashMap<String, String>? {
    var rc = FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase");
    try {
      // A failed fetch returns null before the key is read.
      rc.fetch().await()
    }catch (t: Exception) {
        FirebaseCrashlytics.getInstance().log("Unexpected error when parsing dynamic localization")
        FirebaseCrashlytics.getInstance().recordException(t)
      return null
    }

    return try {
      val json = rc.getString("dynamic_localization")
      if (json.isBlank()) return null
      val list = parseOverrides(json)
      // Matching ignores case, so "DE-de" finds "de-DE"; with duplicate locales the first one
      // wins, and no match gives null.
      list.firstOrNull { it.locale.equals(localeFull, ignoreCase = true) }?.overrides
    } catch (t: Exception) {
        FirebaseCrashlytics.getInstance().log("Unexpected error when parsing dynamic localization")
        FirebaseCrashlytics.getInstance().recordException(t)
        null
    }
  }
}
