/*
 * Voucher selection screen state, where null in either field means unchecked or cleared.
 */
package voucher.ui

data class VoucherSelectionUiState(
    val isLoggedIn: Boolean?,
    val processVoucher: String?,
)
