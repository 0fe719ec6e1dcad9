package app.bankaccount

import app.ui3.ResultStatus as UiStatus

/**
 * One status per section, plus the global and last-update statuses.
 */
data class UpdateBankAccountUiState(
    val globalStatus: UiStatus<Any?>,
    val bankAccountStatus: UiStatus<Any?>,
    val payPalAccountStatus: UiStatus<Any?>,
    val isUpdatedStatus: UiStatus<Any?>,
    val canSkipBankAccount: Boolean,
)
