/*
 * Serializable registration form error with optional user and address parts.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable
data class RegistrationFormError(
    val user: User? = null,
    val address: Address? = null
)
