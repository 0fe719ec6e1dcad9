/*
 * Wraps one email string, read and written by PasswordRecoverSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = PasswordRecoverSerializer::class)
data class PasswordRecover(val email: String)
