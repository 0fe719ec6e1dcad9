/*
 * Carries four required strings as one immutable value; unlike TCFSection, it has no defaults and
 * no serializer.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep

@Keep
data class UrlConfig(
        val id: String,
        val domain: String,
        val language: String,
        val appName: String
)
