/*
 * Data holder for five required strings; SerialName maps w600 through w200 to the keys w_600
 * through w_200.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogoUrl(
    val vector: String,
    @SerialName("w_600") val w600: String,
    @SerialName("w_400") val w400: String,
    @SerialName("w_300") val w300: String,
    @SerialName("w_200") val w200: String,
)
