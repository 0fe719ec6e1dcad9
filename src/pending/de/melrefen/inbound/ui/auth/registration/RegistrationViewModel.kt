/*
 * Holds a registration form made of eleven FormData fields and a Compose-backed
 * RegistrationUiState. Most fields validate with RegistrationValidators, while last name and
 * country use RegistrationStateLambda, which receives this view model and an index. fieldList
 * groups ten of the fields at construction, and init appends the terms-acceptance field only for
 * the Austrian marketplace.
 */
package de.melrefen.inbound.ui.auth.registration

import analytics.braze.BrazeUserIdentifier
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fashion.CountriesDependencies
import app.fashion.MarketplaceRepository
import app.fashion.UserDependencies
import app.marketplace.MarketplaceSettings
import app.orders.model.OrderType
import app.pipeline.AppHelper
import app.presentation.ErrorMessageProvider
import app.ui3.FormData
import app.ui3.ResultStatus
import registration.RegistrationStateLambda
import registration.RegistrationUiState
import registration.RegistrationValidators

class RegistrationViewModel(
    savedStateHandle: SavedStateHandle,
    private val staticContentRepository: UserDependencies,
    private val countriesRepository: CountriesDependencies,
    private val marketplace: MarketplaceSettings,
    private val dataStore: AppHelper,
    private val marketplaceRepository: MarketplaceRepository,
    private val brazeManager: BrazeUserIdentifier,
    errorMessageProvider: ErrorMessageProvider
) : ViewModel() {

    /**
     * Taken from navigation under the key orderType; it is null when no order type was passed.
     */
    private val orderType: OrderType? = savedStateHandle["orderType"]

    /**
     * Initial state: an empty string, an empty list, null, ResultStatus(false) and four false
     * flags.
     */
    private val formState = mutableStateOf(
        RegistrationUiState("", emptyList(), null, ResultStatus(false), false, false, false, false)
    )

    fun getState () =  formState.value

    /**
     * Replaces the whole state object; Compose readers of getState() are notified only when the
     * new value differs from the old one.
     */
    fun updateState( newState:RegistrationUiState) {
        formState.value = newState
    }

    val firstNameField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.firstName)

    /**
     * Receives this view model during construction, while properties declared further down are not
     * yet initialised.
     */
    val lastNameField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationStateLambda(this, 1))

    val emailField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.email)

    val passwordField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.password)

    val birthDateField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.birthDate)

    val addressField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.address)

    val phoneField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.phone)

    val countryField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationStateLambda(this, 2))

    val zipCodeField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.zipCode)

    val cityField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.city)

    val acceptTermsField = FormData(errorMessageProvider = errorMessageProvider, validFunc = RegistrationValidators.acceptTerms)

    /**
     * The list order here is the order in which anything iterating fieldList sees the fields;
     * acceptTermsField is left out and may be added in init.
     */
    val fieldList = arrayListOf(passwordField, birthDateField, firstNameField, lastNameField, emailField, addressField, phoneField, countryField, zipCodeField, cityField)

    init {
        // Runs after fieldList exists, because init blocks and property initialisers execute in
        // declaration order; outside Austria the list keeps its ten fields.
        if (marketplace.isAustria) {
            fieldList.add(acceptTermsField)
        }
    }




}
