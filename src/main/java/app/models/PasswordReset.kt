/*
 * Bundles the uidb64, token and password strings of a password reset.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.melrefen.mxapi.models.PasswordReset")
data class PasswordReset(val uidb64: String, val token: String, val password: String)
