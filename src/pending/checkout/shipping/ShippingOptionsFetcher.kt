/*
 * Fetches logistic providers for an address's country, postal code and cart type, and feeds each
 * emitted result to a ShippingOptionsLoader. That loader is bound to this view model, the earlier
 * selection and the retry and success callbacks.
 */
package checkout.shipping

import app.cart.CartType
import app.models.CustomerAddress
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

internal suspend fun CheckoutShippingViewModel.fetchShippingOptions(
    address: CustomerAddress,
    mediaType: CartType,
    addressSelection: ShippingSelection,
    onRetry: () -> Unit,
    onSuccess: () -> Unit
) {
    // The when is exhaustive over both CartType entries, so adding a cart type forces a new
    // mapping here.
    val type = when (mediaType) {
        CartType.MEDIA -> "media"
        CartType.FASHION -> "fashion"
    }
    // flowOn moves only the upstream fetch to IO. collectLatest cancels an unfinished loader run
    // when a newer result arrives.
    logisticProvidersRepository
        .fetchProviders(address.country, address.postalCode, type)
        .flowOn(logisticProvidersRepository.dispatchers.io)
        .collectLatest(
            ShippingOptionsLoader(
                viewModel = this,
                mediaType = mediaType,
                addressSelection = addressSelection,
                onRetry = onRetry,
                onSuccess = onSuccess
            )
        )
}
