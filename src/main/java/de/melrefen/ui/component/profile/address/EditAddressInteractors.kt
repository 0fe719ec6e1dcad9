/*
 * Declares the contract between the edit-address screen and its presenter. View exposes a getter
 * and setter for each address field, including a separate Fr street and house-number pair, plus
 * the country spinner, error markers, progress loader and closing the screen. Presenter exposes
 * the update, the zip check and the change check. The presenter reads the form through the View
 * getters, fills it from a stored Address through the setters, and reports results through toasts,
 * dialogs and finishActivity.
 */
package de.melrefen.ui.component.profile.address

import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.ui.base.listeners.BaseView

interface EditAddressInteractors {

    interface View : BaseView {

        fun initUI()

        fun setStreetNameText(activityNameText: String?)

        /**
         * The four country-name getters supply the display names that the presenter pairs with the
         * codes gb, de, fr and at when it builds its fixed Country entries.
         */
        fun getUKCountryName(): String

        fun getDECountryName(): String

        fun getFRCountryName(): String

        fun getATCountryName(): String

        fun getPostalCodeText(): String?

        fun getCityNameText(): String?

        fun getStreetNameText(): String?

        fun getFirstNameText(): String?

        fun getLastNameText(): String?

        fun getHouseNumberNameText(): String?

        fun getAdditionalDataText(): String?

        fun getSelectedCountry(): String

        /**
         * The Fr getters and setters back a separate street and house-number pair that the
         * presenter uses only while the current marketplace is melrefen_fr.
         */
        fun getHouseNumberNameFrText(): String?

        fun getStreetNameFrText(): String?

        fun setStreetNameFrText(streetFrName: String?)

        fun setHouseNumberNameFrText(houseNumberFr: String?)

        fun setPostalCodeText(postCode: String?)

        fun setCityNameText(cityName: String?)

        fun setFirstNameText(firstName: String?)

        fun setLastNameText(lastName: String?)

        fun setHouseNumberNameText(houseNumber: String?)

        fun setAdditionalDataText(additionalData: String?)

        /**
         * The presenter passes the display strings of its sorted country list here.
         */
        fun setAdapter(countries: List<String?>?)

        /**
         * The index refers to the presenter's country list and can be -1 when the stored ISO code
         * matched no entry.
         */
        fun selectCountry(index: Int)

        fun showProgressLoader(isVisible: Boolean)

        fun showPostalCodeError()

        fun showCityNameError()

        fun showStreetError()

        fun showFirstNameError()

        fun showLastNameError()

        fun showHouseNumberError()

        fun showStreetFrError()

        fun showHouseNumberFrError()

        fun isValidPostalCode(postalCode: String?): Boolean

        fun isValidName(name: String?): Boolean

        fun isValidHouseNumber(houseNumber: String?): Boolean

        fun showErrorDialog(error: String?, isUnauthorized: Boolean)

        fun showUpdateConfirmationToast()

        fun showDataUpdatedToast()

        fun updateButtonStatus()

        fun enableButton()

        /**
         * Receives the marketplace from the update response, shown only when it differs from the
         * marketplace the address had before.
         */
        fun showMarketPlaceChangeMessage(marketPlace: String?)

        fun updateButtonStatusFr()

        /**
         * Called with the returned address and true once an update succeeds without a marketplace
         * change.
         */
        fun finishActivity(address: Address?, isSuccess: Boolean)

        fun enableCountrySpinner(enable: Boolean)
    }

    interface Presenter {
        fun updateAddress()
        /**
         * countryIndex is a position in the presenter's country list, where -1 means no selection.
         */
        fun isZipValid(zipCode: String, countryIndex: Int): Boolean
        /**
         * Returns true only when all six required strings are non-null and at least one field
         * differs from the stored address.
         */
        fun areDataChanges(firstName: String?, lastName: String?, streetName: String?, houseNumber: String?, postalCode: String?, cityName: String?, country: String?, optionalData: String?): Boolean
    }
}
