/*
 * Serializable email form error holding an optional list of nullable entries.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.melrefen.model.UpdateEmailFormError")
data class UpdateEmailFormError(
    val email: List<String?>? = null
)
