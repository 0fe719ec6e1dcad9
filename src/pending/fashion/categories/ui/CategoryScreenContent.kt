/*
 * Wraps the cart screen content in the main scaffold and turns the caller's mutable states into
 * plain callbacks for it. Each callback writes straight into the state it was given, so the caller
 * owns all state and sees changes on recomposition. Continuing checkout is handed to the view
 * model along with the pending-action state, and going back pops the back stack.
 */
package fashion.categories.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.cart.CartScreenContent
import app.cart.CartUiState
import app.ui.MainScaffold
import de.melrefen.inbound.ui.cart.CartScreenViewModel

@Composable
internal fun CartScreenScaffold(
    viewModel: CartScreenViewModel,
    uiState: CartUiState,
    navController: NavHostController,
    infoDialogState: MutableState<Boolean>,
    voucherCode: String,
    voucherState: MutableState<String?>,
    selectedTabState: MutableIntState,
    pendingActionState: MutableState<Boolean>,
) {
    MainScaffold {
        // Each lambda is remembered against the state objects it writes, so the same instance is
        // reused until a different state object is passed in.
        val onInfoDialogChange = remember(infoDialogState) {
            { show: Boolean -> infoDialogState.value = show }
        }
        // Enabling stores the current voucherCode and disabling clears it to null; voucherCode is
        // a key, so a new code rebuilds the callback.
        val onVoucherChange = remember(voucherCode, voucherState) {
            { enabled: Boolean -> voucherState.value = if (enabled) voucherCode else null }
        }
        val onTabSelected = remember(selectedTabState) {
            { index: Int -> selectedTabState.intValue = index }
        }
        // The checkout and back lambdas are not remembered, so new instances are created on each
        // recomposition.
        CartScreenContent(
            viewModel,
            uiState,
            onInfoDialogChange,
            onVoucherChange,
            onTabSelected,
            { viewModel.continueCheckout(navController, pendingActionState) },
            { navController.popBackStack() },
        )
    }
}
