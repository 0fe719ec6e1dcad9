/*
 * Starts cart loading from configuration and login state.
 */
package app.cart

import de.melrefen.inbound.ui.cart.CartScreenViewModel
import kotlinx.coroutines.flow.combine

internal suspend fun loadCart(viewModel: CartScreenViewModel) {
    // Suspends while collecting, and every new pair re-runs the mode 0 handling.
    combine(
        viewModel.marketplaceRepository.observeConfiguration(false),
        viewModel.authRepository.observeLoggedIn(),
        ::Pair
    ).collect(CartCollector(viewModel, 0))
}
