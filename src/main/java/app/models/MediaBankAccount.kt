/*
 * Bank account record whose bic and status default to null and may be left out when decoded.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = MediaBankAccountSerializer::class)
data class MediaBankAccount(
    val holder: String,
    val iban: String,
    val bic: String? = null,
    val status: String? = null,
)
