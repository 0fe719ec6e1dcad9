/*
 * Immutable screen state with result statuses for the overall, bank, PayPal and update steps, plus
 * a skip flag.
 */
package app.bankaccount

import app.ui3.ResultStatus

data class UpdateBankAccountUiState(
    val globalStatus: ResultStatus<Any?>,
    val bankAccountStatus: ResultStatus<Any?>,
    val payPalAccountStatus: ResultStatus<Any?>,
    val isUpdatedStatus: ResultStatus<Any?>,
    val canSkipBankAccount: Boolean,
)
