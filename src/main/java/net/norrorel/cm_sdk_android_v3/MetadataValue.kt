/*
 * Sealed serializable base for metadata values, each readable as an optional string or integer.
 */
package net.norrorel.cm_sdk_android_v3

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
sealed class MetadataValue() {
    abstract val stringValue: String?
    abstract val intValue: Int?
}
