/*
 * Holds the settings for one consent request: the fixed id, domain and use case, plus mutable
 * options that callers change directly or by passing a string-keyed map to apply. Keys missing
 * from the map leave their fields unchanged. The map cannot reach consent, bundleID, idfa,
 * attStatus or skipCookies.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
data class CMPUrlParams(
    val id: String,
    val domain: String,
    val useCase: UseCase,
    var consent:String? = null,
    var language:String? = null,
    var appName:String? = null,
    var packageName: String? = null,
    var bundleID: String? = null,
    var idfa: String? = null,
    var isDebugMode: Boolean = false,
    var designId: Int? = null,
    var isTV: Boolean = false,
    var jumpToSettingsPage: Boolean = false,
    var forceOpen: Boolean = false,
    var acceptAll: Boolean = false,
    var rejectAll: Boolean = false,
    var addPurposes: List<String> = listOf(),
    var addVendors: List<String> = listOf(),
    var updateVendors: Boolean = false,
    var attStatus: Int = 0,
    var skipCookies: Boolean = false,
    var sdkVersion: String = SDK_VERSION,
    var platform: String = "Android",
    var darkMode: Boolean = false
) {
    companion object {
        /**
         * Default for sdkVersion and its fallback in apply, so a missing or non-String value
         * restores this constant.
         */
        private const val SDK_VERSION = "3.4.0"
    }

    // Overwrites known fields from the map; values of the wrong type reset the field to its default, unknown keys are ignored.
    @Keep
    fun apply(params: Map<String, Any?>) {
        // Each key matches exactly. "jumpToSettings" sets jumpToSettingsPage. designId needs a
        // boxed Int, so a Long 5 becomes null.
        params.forEach { param ->
            when (param.key) {
                "acceptAll" -> acceptAll = param.value as? Boolean ?: false
                "addVendors" -> addVendors = param.value as? List<String> ?: emptyList()
                "sdkVersion" -> sdkVersion = param.value as? String ?: SDK_VERSION
                "rejectAll" -> rejectAll = param.value as? Boolean ?: false
                "language" -> language = param.value as? String
                "updateVendors" -> updateVendors = param.value as? Boolean ?: false
                "jumpToSettings" -> jumpToSettingsPage = param.value as? Boolean ?: false
                "appName" -> appName = param.value as? String
                "isTV" -> isTV = param.value as? Boolean ?: false
                "addPurposes" -> addPurposes = param.value as? List<String> ?: emptyList()
                "packageName" -> packageName = param.value as? String
                "isDebugMode" -> isDebugMode = param.value as? Boolean ?: false
                "designId" -> designId = param.value as? Int
                "forceOpen" -> forceOpen = param.value as? Boolean ?: false
                "darkMode" -> darkMode = param.value as? Boolean ?: false
                "platform" -> platform = param.value as? String ?: "Android"
            }
        }
    }
}
