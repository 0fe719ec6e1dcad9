/*
 * Bank account payload with holder and IBAN, using the default @Serializable serializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class FashionWriteBankAccount(
    val holder: String,
    val iban: String
)
