/*
 * Drives an address edit form with Compose state for countries, the address and a busy flag, plus
 * one FormData per input, each with its own validator. Construction launches AddressEditLoadJob.
 * submitIfValid launches AddressEditSubmitJob only once the checked fields pass.
 */
package de.melrefen.inbound.ui.profile.addressedit

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.compose2.AddressEditUiState
import app.fashion.CountriesDependencies
import app.fashion.UserSessionManager
import app.marketplace.MarketplaceSettings
import app.presentation.ErrorMessageProvider
import app.ui3.FormData
import kotlinx.coroutines.launch

class AddressEditViewModel(
    savedStateHandle: SavedStateHandle,
    errorMessageProvider: ErrorMessageProvider,
    private val countriesRepository: CountriesDependencies,
    private val authRepository: UserSessionManager,
    private val marketplace: MarketplaceSettings,
) : ViewModel() {

    /**
     * hideCountrySelection comes from the saved state key and is false when absent. The house
     * number layout flag follows marketplace.isAustria.
     */
    private val uiState = mutableStateOf(
        AddressEditUiState(
            countries = emptyList(),
            address = null,
            isBusy = false,
            hideCountrySelection = savedStateHandle.get<Boolean>("hideCountrySelection")
                ?: false,
            shouldHouseNumberBelowStreet = marketplace.isAustria
        )
    )

    fun getUiState() = uiState.value

    /**
     * User form inputs setup with validations
     * */
    val firstNameField = FormData(errorMessageProvider = errorMessageProvider, validFunc = FirstNameValidators)
    val lastNameField = FormData(errorMessageProvider = errorMessageProvider, validFunc = LastNameValidators)
    val streetField = FormData(errorMessageProvider = errorMessageProvider, validFunc = StreetValidators)
    val houseNumberField = FormData(errorMessageProvider = errorMessageProvider, validFunc = HouseNumberValidators)
    /**
     * The validator ignores both arguments and passes only if some loaded country's code15 equals
     * the field's value. With the initial empty countries list it always fails. countryField is
     * read only when the lambda runs, after the property is set.
     */
    val countryField = FormData(errorMessageProvider) { _, _ ->
        getUiState().countries.any { it.code15 == countryField.value }
    }

    val postalCodeField = FormData(errorMessageProvider = errorMessageProvider, validFunc = PostalCodeValidators)
    val cityField = FormData(errorMessageProvider = errorMessageProvider, validFunc = CityValidators)

    /**
     * Placed after uiState and every field, so all of them exist before the load job starts.
     */
    init {
        viewModelScope.launch {
            AddressEditLoadJob(this@AddressEditViewModel)
        }
    }

    /**
     * City is validated first and only for Austria; elsewhere it counts as valid. The other checks
     * stop at the first failure. If firstNameField fails, the fields from lastName through postal
     * code are not validated in that call, while city already was.
     */
    fun submitIfValid() {
        val isCityValid = if (marketplace.isAustria) cityField.validate() else true
        if (firstNameField.validate() &&
            lastNameField.validate() &&
            streetField.validate() &&
            houseNumberField.validate() &&
            countryField.validate() &&
            postalCodeField.validate() &&
            isCityValid
        ) {
            viewModelScope.launch {
                AddressEditSubmitJob(this@AddressEditViewModel)
            }
        }
    }
}
