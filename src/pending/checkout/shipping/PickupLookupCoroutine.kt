/*
 * Asks the view model's pickup-dates repository for the dates of one provider at the address's
 * postal code, and passes every emitted result to onPickupDatesResult.
 */
package checkout.shipping

import Ga.N_2
import app.models.CustomerAddress
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PickupLookupCoroutine(
    private val viewModel: CheckoutShippingViewModel,
    private val pickupProvider: String,
    private val address: CustomerAddress
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // invoke suspends until this flow completes; collectLatest cancels an unfinished handler
        // when a newer result arrives.
        N_2(
            viewModel.logisticProvidersPickupDatesRepository.fetchProviderDates(
                pickupProvider,
                address.postalCode
            ),
            9
        ).collectLatest { viewModel.onPickupDatesResult(it) }
    }
}
