/*
 * Defines the contract between the registration address step and its presenter. The view exposes
 * each form field as a property, offers one validate method per field and validateAllFields for
 * the whole form, and has separate Fr variants for street, house number, watchers and validity.
 * The presenter checks postal codes, loads countries, and handles the next button and typed street
 * text.
 */
package de.melrefen.ui.component.registration.addressFragment

import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.listeners.BaseView

interface RegistrationAddressContract {

    interface View : BaseView {

        fun init()
        fun goBack()
        var city: String?
            get
            set
        var address: String?
            get
            set
        var streetName: String?
            get
            set
        var houseNumber: String?
            get
            set

        var country: String
            get
            set

        /**
         * Takes a position in the country list, not a country name.
         */
        fun setInitCountrySelection(selection: Int)

        fun setStreetAndHouseNumberText(street: String, houseNumber: String)

        var postalCode: String?
            get
            set

        /**
         * Nullable names for the de, at, uk and fr countries.
         */
        val deCountryName: String?
        val atCountryName: String?
        val ukCountryName: String?
        val frCountryName: String?

        fun setCityName(cityName: String)

        fun setAddationalAddress(addationalAddress: String)

        fun setProgressVisibility(isVisible: Boolean)

        fun addWatchers()

        fun validateCountry(country: String)

        fun validateStreetName(streetName: String)
        fun validateHouseNumber(houseNumber: String)
        fun validatePostalCode(postalCode: String)
        fun validateCity(city: String)

        /**
         * Receives the country names to list; elements may be null.
         */
        fun initCountries(toList: List<String?>)

        //variables
        var isAllFieldsValid: Boolean
        fun validateAllFields()

        /**
         * The Fr form keeps its own validity flag, isAllFieldsValidFr, alongside isAllFieldsValid.
         */
        fun addWatchersFr()
        var isAllFieldsValidFr: Boolean
        //Errors

        fun showErrorDialog(error: String, isUnauthorized: Boolean)

        fun saveCurrentRegistrationData(registrationData: RegistrationData)

        fun navigateToNextFragment()

        fun enableNextButton(enable: Boolean)
        var streetNameFr: String?
            get
            set


        var houseNumberFr: String?
            get
            set


        fun validateStreetNameFr(streetName: String)

        fun validateHouseNumberFr(houseNumber: String)
        fun validateAllFieldsFr()


    }

    interface Presenter {

        /**
         * The country is passed as a list index, like setInitCountrySelection, not as a name.
         */
        fun isZipValid(zipCode: String, countryIndex: Int): Boolean
        fun fetchCountries()

        fun onNextClicked()
        fun streetTextReceived(streetName: String)

    }
}
