package app.bankaccount

import uistate.UiStatus

/**
 * One status per section, plus the global and last-update statuses.
 */
data class UpdateBankAccountUiState(
    val globalStatus: UiStatus,
    val bankAccountStatus: UiStatus,
    val payPalAccountStatus: UiStatus,
    val isUpdatedStatus: UiStatus,
    val canSkipBankAccount: Boolean,
)
