/*
 * Turns cart flow emissions into cart screen state, with the behaviour chosen by mode. Mode 0
 * reads a successful marketplace configuration and either launches media and fashion cart loads in
 * the view model scope or stores empty carts. Other modes convert one cart's fetch result into a
 * ResultStatus for its slot.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import app.models.MarketplaceDetails
import app.offer.state.FetchResult
import app.offer.state.Success
import app.ui3.ResultStatus
import app.util.collectResult
import de.melrefen.inbound.ui.cart.CartScreenViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector shared by the cart flows. [mode] 0 handles the combined configuration pair,
 * 1 the fashion cart result and any other value the media cart result.
 */
internal class CartCollector(
    private val viewModel: CartScreenViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // Only the configuration half of the combined pair is read; a new second value
                // just re-runs this branch.
                val pair = value as Pair<*, *>
                val marketplaceConfiguration = pair.first as FetchResult<*>
                // Any result other than Success leaves the cart state untouched.
                if (marketplaceConfiguration is Success<*>) {
                    val configuration = (marketplaceConfiguration.data as MarketplaceDetails).configuration
                    if (configuration != null && configuration.hasMedia) {
                        viewModel.viewModelScope.launch { loadMediaCart(viewModel) }
                    } else {
                        // Without media support, the media slot gets an empty cart instead of a
                        // load.
                        viewModel.mutableCartState.value =
                            viewModel.cartState.copy(mediaCart = ResultStatus(CartData()))
                    }
                    val storedConfiguration = viewModel.marketplaceRepository.getConfiguration()
                    val mutableCartState = viewModel.mutableCartState
                    // Fashion loads only when both the stored and the emitted configuration enable
                    // it.
                    if (storedConfiguration != null && storedConfiguration.hasFashion &&
                        (marketplaceConfiguration.data as MarketplaceDetails).configuration?.hasFashion == true
                    ) {
                        viewModel.viewModelScope.launch { loadFashionCart(viewModel) }
                    } else {
                        mutableCartState.value =
                            viewModel.cartState.copy(fashionCart = ResultStatus(CartData()))
                    }
                    // The flag is true only for the two listed marketplace identifiers.
                    mutableCartState.value = viewModel.cartState.copy(
                        isItalianOrSpanishMarketplace = viewModel.marketplace.marketplace == "melrefen_it" ||
                            viewModel.marketplace.marketplace == "melrefen_es"
                    )
                }
            }
            1 -> {
                // Success and failure go to handlers bound to this view model, and the returned
                // status replaces the fashion slot.
                val resultStatus = (value as FetchResult<*>).collectResult(
                    CartActionHandler(viewModel, 3),
                    onFailure = CartFetchCallback(viewModel, 0)
                )
                viewModel.mutableCartState.value = viewModel.cartState.copy(fashionCart = resultStatus)
            }
            else -> {
                // Same as mode 1 but with media handlers, writing the media slot.
                val resultStatus = (value as FetchResult<*>).collectResult(
                    CartActionHandler(viewModel, 4),
                    onFailure = CartFetchCallback(viewModel, 1)
                )
                viewModel.mutableCartState.value = viewModel.cartState.copy(mediaCart = resultStatus)
            }
        }
    }
}
