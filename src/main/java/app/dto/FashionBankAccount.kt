/*
 * Holds a bank account with string fields and an integer id, all defaulted, with the same property
 * set as BankAccountDto.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = FashionBankAccountSerializer::class)
data class FashionBankAccount(
    val account: String = "",
    val bank: String = "",
    val holder: String = "",
    val id: Int = 0,
    val status: String = "",
    val type: String = ""
) {
   companion object
}
