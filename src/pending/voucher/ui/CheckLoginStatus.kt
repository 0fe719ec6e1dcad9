/*
 * Reads the first login state, then stores whether it is LoggedIn along with the voucher to
 * process.
 */
package voucher.ui

import app.fashion.LoggedIn as LoggedInState
import de.melrefen.inbound.ui.voucher.VoucherSelectionViewModel
import kotlinx.coroutines.flow.first

internal suspend fun VoucherSelectionViewModel.checkLoginStatus(voucher: String?) {
    // first() suspends until the flow emits once, then stops collecting.
    val state = loginState.observe(false).first()

    _state.value = _state.value.copy(
        isLoggedIn = state is LoggedInState,
        processVoucher = voucher,
    )
}
