/*
 * An account model whose status defaults to null when omitted.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = MediaPaypalAccountSerializer::class)
data class MediaPaypalAccount(
    val email: String,
    val status: String? = null,
)
