/*
 * Fetches all countries, with flowOn moving the fetch onto the repository's IO dispatcher, and
 * collects the results into a kind-1 state collector that carries the value.
 */
package app.ui.compose2

import app.fashion.StateCollector
import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.selectAddress(model: AddressEditViewModel, value: String) {
    model.countriesRepository
        .fetchAll()
        .flowOn(model.countriesRepository.appCoroutineDispatchers.io)
        .collect(StateCollector(model, 1, value))
}
