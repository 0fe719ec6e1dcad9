/*
 * Account holder and IBAN, both required, encoded through MediaWriteBankAccountSerializer.
 */
package app.models

@kotlinx.serialization.Serializable(with = MediaWriteBankAccountSerializer::class)
data class MediaWriteBankAccount(

    val holder: String,

    val iban: String

)
