/*
 * Calls refreshCustomer(false) on the marketplace repository and hands each emission to a CartType
 * on the view model. It uses collectLatest, which cancels any unfinished handling of an older
 * emission.
 */
package orderdetails.ui

import app.fashion.MarketplaceRepository
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.flow.collectLatest

object OrderDetailsRefresher {
    suspend operator fun invoke(
        repository: MarketplaceRepository,
        viewModel: OrderDetailsViewModel
    ) {
        repository.refreshCustomer(false).collectLatest(CartType(viewModel, null))
    }
}
