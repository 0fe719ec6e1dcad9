/*
 * Holds a force-update rule that ForceUpdateSerializer reads and writes: a minimum version, a
 * mandatory flag, a list of marketplace names and a string-keyed message map. The two
 * current-context strings are optional when serialized and default to empty.
 */
package app.startup

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ForceUpdateSerializer::class)
data class ForceUpdate(
    @SerialName("minimum_version")
        val minimumVersion: Int,
    @SerialName("is_mandatory")
        val isMandatory: Boolean,
    @SerialName("marketplace")
        val marketplace: List<String>,
    @SerialName("message")
        val message: Map<String, String>,
    val currentMarketplace: String = "",
    val currentLanguage: String = ""
) {
    companion object {
        /**
         * A value with version 0, not mandatory, and every collection and string empty.
         */
        val EMPTY =
            ForceUpdate(
                minimumVersion = 0,
                isMandatory = false,
                marketplace = emptyList(),
                message = emptyMap(),
                currentMarketplace = "",
                currentLanguage = "")
    }
}
