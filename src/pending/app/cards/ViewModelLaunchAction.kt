/*
 * Callback that launches one loader, picked by kind, in viewModelScope and returns before that
 * load completes.
 */
package app.cards

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ViewModelLaunchAction(
    val viewModel: CheckoutViewModel,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind 0 loads vouchers, 1 refreshes the cart, and any other value loads pickup
            // options.
            0 -> viewModel.viewModelScope.launch { loadVoucherFlow(viewModel) }
            1 -> viewModel.viewModelScope.launch { refreshCart(viewModel) }
            else -> viewModel.viewModelScope.launch { loadPickupOptions(viewModel) }
        }
    }
}
