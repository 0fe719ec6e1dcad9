/*
 * Saves the form's current field values as a profile address and passes the save result, produced
 * on the IO dispatcher, to a kind-0 edit collector.
 */
package app.ui.compose2

import app.models.CustomerAddress
import de.melrefen.inbound.ui.profile.addressedit.AddressEditViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flowOn

internal suspend fun CoroutineScope.submitAddress(model: AddressEditViewModel) {
    // The UI state supplies the selected country; if none is selected, its code becomes an empty
    // string.
    val state = model.getUiState()
    model.authRepository.saveProfile(
        CustomerAddress(
            model.firstNameField.value,
            model.lastNameField.value,
            model.streetField.value,
            model.houseNumberField.value,
            model.countryField.value,
            model.postalCodeField.value,
            state.selectedCountry?.code.orEmpty(),
            "",
            model.cityField.value
        )
    ).flowOn(model.authRepository.dispatchers.io).collect(AddressEditCollector(model, 0))
}
