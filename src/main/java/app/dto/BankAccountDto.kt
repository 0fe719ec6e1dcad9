/*
 * Holds one bank account record; every property has a default, and BankAccountDtoSerializer
 * encodes and decodes it.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = BankAccountDtoSerializer::class)
data class BankAccountDto (
    val account: String = "",
    val bank: String = "",
    val holder: String = "",
    val id: Int = 0,
    val status: String = "",
    val type: String = "",
)
{
   companion object
}
