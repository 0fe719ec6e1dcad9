/*
 * Single-field payload holding an email, whose email key is required when decoded.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = MediaWritePaypalAccountSerializer::class)
data class MediaWritePaypalAccount(
    val email: String
)
