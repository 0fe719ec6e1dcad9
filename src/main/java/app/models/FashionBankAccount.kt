/*
 * Bank account data serialized by the plugin; bic and status default to null, so input may omit
 * them.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class FashionBankAccount(
    val holder: String,
    val iban: String,
    val bic: String? = null,
    val status: String? = null
)
