/*
 * Holds an account holder name and an IBAN as an immutable value.
 */
package app.bankaccount

data class BankAccount(
    val holder:String,
    val iban:String
)
