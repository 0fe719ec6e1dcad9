/*
 * Holds one bank account record; each field defaults to empty or zero, and BankAccountSerializer
 * reads and writes it.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = BankAccountSerializer::class)
data class BankAccount(
    val account: String = "",
    val bank: String = "",
    val holder: String = "",
    val id: Int = 0,
    val status: String = "",
    val type: String = ""
)
