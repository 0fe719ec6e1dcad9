/*
 * Keeps small pieces of app state in three private SharedPreferences files: one for user-data
 * strings, one for JSON-encoded shipping info, and one for a JSON-encoded map of strings to dates.
 * Each method opens its file through the application context on every call, so the object holds no
 * state and all instances see the same data. Writes use apply, which updates the in-memory
 * preferences at once and saves to disk in the background. The deep-link entry lives in the
 * user-data file.
 */
package de.melrefen.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import de.melrefen.App
import de.melrefen.data.remote.dto.shipping.ShippingInfo
import de.melrefen.utils.L
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class LocalRepository @Inject constructor() : LocalSource {

    override fun updateUserDataPref(key: String, value: String) {
        val editor =
                App.getContext()
                        .getSharedPreferences(
                                "userDataPreferences",
                                Context.MODE_PRIVATE
                        )
                        .edit()
        editor.putString(key, value)
        editor.apply()
    }

    override fun getUserDataPref(key: String): String {
        val preferences: SharedPreferences =
                App.getContext()
                        .getSharedPreferences(
                                "userDataPreferences",
                                Context.MODE_PRIVATE
                        )
        // A missing key yields the empty-string default, so callers get "" for unset entries.
        return preferences.getString(key, "")!!
    }

    override fun clearUserDataPref() {
        val editor =
                App.getContext()
                        .getSharedPreferences(
                                "userDataPreferences",
                                Context.MODE_PRIVATE
                        )
                        .edit()
        // clear empties the whole user-data file, including the DEEPLINK_SCREEN entry that
        // setDeeplink writes.
        editor.clear()
        editor.apply()
    }

    override fun updateShippingInfoPref(key: String, value: ShippingInfo) {
        val editor =
                App.getContext()
                        .getSharedPreferences(
                                "shippingDetailsPreferences",
                                Context.MODE_PRIVATE
                        )
                        .edit()
        editor.putString(key, Gson().toJson(value))
        editor.apply()
    }

    override fun getShippingInfoPref(key: String): ShippingInfo {
        val preferences: SharedPreferences =
                App.getContext()
                        .getSharedPreferences(
                                "shippingDetailsPreferences",
                                Context.MODE_PRIVATE
                        )
        // Gson returns null for the empty default of a missing key, and the elvis turns that into
        // a fresh ShippingInfo(). Stored text that is not valid JSON throws JsonSyntaxException,
        // which this method does not catch.
        return Gson().fromJson(preferences.getString(key, ""), ShippingInfo::class.java)
                ?: ShippingInfo()
    }

    override fun updateZenloopUsersMap(list: HashMap<String, Date>, key: String) {
        val editor =
                App.getContext()
                        .getSharedPreferences(
                                "zenloopUsersPreferences",
                                Context.MODE_PRIVATE
                        )
                        .edit()
        editor.putString(key, Gson().toJson(list))
        editor.apply()
    }

    override fun getZenloopUsersMap(key: String): HashMap<String, Date>? {
        val preferences: SharedPreferences =
                App.getContext()
                        .getSharedPreferences(
                                "zenloopUsersPreferences",
                                Context.MODE_PRIVATE
                        )
        // The anonymous TypeToken subclass keeps the generic HashMap<String, Date> type at
        // runtime, so Gson rebuilds Date values rather than a raw map.
        val type = object : TypeToken<HashMap<String, Date>?>() {}.type
        return try {
            // A missing key gives the empty default, so Gson returns null; callers get null both
            // when nothing was saved and when parsing fails.
            return Gson().fromJson(preferences.getString(key, ""), type) as HashMap<String, Date>?
        } catch (e: JsonSyntaxException) {
            // Malformed JSON is logged and reported as null instead of being thrown.
            L.e(LocalRepository::class.java.name, "Error: ${e.printStackTrace()}")
            null
        }
    }

    override fun getDeeplink(): String? {
        val preferences: SharedPreferences =
                App.getContext()
                        .getSharedPreferences(
                                "userDataPreferences",
                                Context.MODE_PRIVATE
                        )
        // Reads the key that setDeeplink writes; an unset link comes back as the empty string, not
        // null.
        return preferences.getString("DEEPLINK_SCREEN", "")
    }

    override fun setDeeplink(screenName: String) {
        val editor =
                App.getContext()
                        .getSharedPreferences(
                                "userDataPreferences",
                                Context.MODE_PRIVATE
                        )
                        .edit()
        editor.putString("DEEPLINK_SCREEN", screenName)
        editor.apply()
    }
}
