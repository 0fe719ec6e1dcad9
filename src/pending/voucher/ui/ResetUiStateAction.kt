/*
 * Invokable action that resets both the login flag and the pending voucher to null, the unchecked
 * state.
 */
package voucher.ui

import de.melrefen.inbound.ui.voucher.VoucherSelectionViewModel

internal class ResetUiStateAction(
    private val viewModel: VoucherSelectionViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel._state.value = viewModel._state.value.copy(isLoggedIn = null, processVoucher = null)
    }
}
