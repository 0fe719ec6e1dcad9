/*
 * Carries a reset token, which may be null, together with the new password.
 */
package de.melrefen.data.remote.dto.userdata

data class ResetPasswordRequest (
    val token: String?,
    val password: String
)
