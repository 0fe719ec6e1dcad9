/*
 * Runs one cart action on the view model, picked by the integer given at construction. Code 0
 * clears the cart type, codes 1 and 2 save and show a media or fashion type, code 3 launches a
 * refresh and any other code launches a reload.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import kotlinx.coroutines.launch

internal class CartActionHandler(
    private val viewModel: CartScreenViewModel,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                // Code 0 only clears the type in the UI state; nothing is written to the
                // repository.
                viewModel.uiState.value = viewModel.currentState().copy(cartType = null)
            }
            1 -> {
                viewModel.cartRepository.saveCartType(CartType.MEDIA)
                viewModel.uiState.value = viewModel.currentState().copy(cartType = CartType.MEDIA)
            }
            2 -> {
                viewModel.cartRepository.saveCartType(CartType.FASHION)
                viewModel.uiState.value = viewModel.currentState().copy(cartType = CartType.FASHION)
            }
            3 -> {
                // The handler returns without waiting for the launched work.
                viewModel.viewModelScope.launch {
                    viewModel.refreshCart()
                }
            }
            else -> {
                // Any unlisted code, including negative ones, ends here.
                viewModel.viewModelScope.launch {
                    viewModel.reloadCartInfo()
                }
            }
        }
    }
}
