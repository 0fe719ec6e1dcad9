/*
 * Collects the user status flow, fetched with flag false, into an address edit collector of kind
 * 1.
 */
package app.ui.compose2

import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.clearAddress(model: AddressEditViewModel) {
    model.authRepository.fetchUserStatus(false)
        .collect(AddressEditCollector(model, 1))
}
