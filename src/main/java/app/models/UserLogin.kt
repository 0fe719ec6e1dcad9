/*
 * Plain pair of email and password strings with no serialization annotation.
 */
package app.models

data class UserLogin(
    val email: String,
    val password: String,
)
