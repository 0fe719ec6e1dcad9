/*
 * Shows a voucher bottom sheet while the shared vouchers state is non-null. Tapping a code asks
 * the view model to process it. When a processed voucher and a known login state are both present,
 * a logged-in user gets the voucher passed to onVoucherSelected, and a logged-out user sees a
 * login dialog instead.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.checkout.shipping.LoginDialog
import app.ui3.DispatchLambda
import de.melrefen.inbound.ui.voucher.VoucherSelectionViewModel

@Composable
fun VoucherSelectionScreen(
    viewModel: VoucherSelectionViewModel = hiltViewModel(),
    vouchers: MutableState<List<String>?>,
    onVoucherSelected: (String) -> Unit,
    navigator: DispatchLambda
) {
    if (vouchers.value != null) {
        // dispatch runs when the sheet first appears and again each time the voucher list changes
        // while it is non-null.
        LaunchedEffect(vouchers.value) {
            navigator.dispatch()
        }

        val context = LocalContext.current
        val uiState = viewModel.uiState.value
        val isVoucher = uiState.processVoucher
        val authState = uiState.isLoggedIn

        // This branch does nothing until both the processed voucher and the login state are
        // non-null.
        if (isVoucher != null && authState != null) {
            if (authState) {
                // Clearing the vouchers removes the whole screen on the next composition. The code
                // is then passed on, and the view model is reset.
                vouchers.value = null
                onVoucherSelected(isVoucher)
                viewModel.reset()
            } else {
                LoginDialog(
                    onDismissRequest = { viewModel.reset() }
                ) {
                    LoginPromptContent(viewModel = viewModel)
                }
            }
        }

        VoucherBottomSheet(
            onDismissRequest = {
                vouchers.value = null
            },
            properties = DialogProperties()
        ) {
            // A null list at this point is shown as an empty list.
            VoucherSelectionContent(
                voucherCodes = vouchers.value.orEmpty(),
                onVoucherClick = { voucher ->
                    viewModel.processVoucherCode(voucher, context)
                }
            )
        }
    }
}
