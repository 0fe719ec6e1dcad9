/*
 * Drives the edit-address screen. initialize reads the stored address and two flags from the
 * extras, builds four fixed Country entries from view strings, fills the form and starts the
 * country fetch. When countries arrive, countriesCallback sorts them, hands their strings to the
 * spinner and preselects the stored country by ISO code. updateAddress reads the form back into a
 * new Address and sends it through profileUseCase, and baseCallback then shows a
 * marketplace-change message or confirms and finishes. The current marketplace name decides
 * whether the Fr street and house-number fields or the regular ones are used.
 */
package de.melrefen.ui.component.profile.address

import android.os.Bundle
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.Country
import de.melrefen.data.remote.dto.marketplace.MarketPlace
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.Registration.RegistrationUseCase
import de.melrefen.usecase.profile.ProfileUseCase
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.RegexUtils
import javax.inject.Inject

class EditAddressPresenter @Inject
constructor(private val profileUseCase: ProfileUseCase, private val registrationUseCase: RegistrationUseCase) : Presenter<EditAddressInteractors.View>(), EditAddressInteractors.Presenter {

    // Built in initialize before fetchCountries runs, because countriesCallback dereferences all
    // four with !!.
    private var uKCountry: Country? = null
    private var dECountry: Country? = null
    private var atCountry: Country? = null
    private var frCountry: Country? = null
    // Stays null until the fetch succeeds, so the lookup helpers return -1 or an empty Country
    // before then.
    private var countries: List<Country?>? = null
    // An index found in this list by getCountryIndexByName is used directly on countries, so the
    // two lists must keep the same order.
    private var countriesStrings: List<String?>? = null
    var isForResult = false
    // Starts as an empty Address, is replaced by the extras parcelable, and after a successful
    // update by the server's response.
    var addressUserData: Address? = Address()
    // Marketplace of the address as sent; baseCallback compares it with the response, and an empty
    // value always leads to the confirmation path.
    private var oldMarketPlace: String? = ""
    private var enableCountriesSelection = true

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        if (view == null)
            return
        val bundle = extras
        if (bundle != null) {
            // getParcelable yields null when the key is absent, so the default Address is replaced
            // by null and initUI fills nothing.
            addressUserData = bundle.getParcelable("user_data_address")
            if (bundle.containsKey("for_result_key")) {
                isForResult = bundle.getBoolean("for_result_key")
            }
            if (bundle.containsKey("ENABLE_COUNTRY_SELECTION")) {
                enableCountriesSelection = bundle.getBoolean("ENABLE_COUNTRY_SELECTION")
            }
        }
        uKCountry = Country("gb", view!!.getUKCountryName())
        dECountry = Country("de", view!!.getDECountryName())
        atCountry = Country("at", view!!.getATCountryName())
        frCountry = Country("fr", view!!.getFRCountryName())
        // Fills the form from the stored address at once; the view's own initUI runs again after
        // the spinner is populated or the fetch fails.
        initUI()
        view!!.showProgressLoader(true)
        fetchCountries()
    }

    override fun updateAddress() {
        if (view == null) {
            return
        }
        // The melrefen_fr branch differs from the other only in reading street and house number from
        // the Fr fields.
        if (("melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName)) {
            view!!.showProgressLoader(true)
            val address = Address()
            address.additionalInfo = (view!!.getAdditionalDataText())
            address.city = (view!!.getCityNameText())
            // Resolves the spinner's displayed name back to a Country; an unmatched name falls
            // back to the first entry.
            val country = getCountryByIndex(view!!.getSelectedCountry())
            if (country != null) {
                address.countryCode = (country.id)
                address.countryName = (country.name)
            }
            address.firstName = (view!!.getFirstNameText())
            address.lastName = (view!!.getLastNameText())
            address.street = (view!!.getStreetNameFrText())
            address.postalCode = (view!!.getPostalCodeText())
            address.houseNumber = (view!!.getHouseNumberNameFrText())
            // Id and marketplace come from the stored address, not the form, and oldMarketPlace is
            // recorded so baseCallback can detect a marketplace change in the response.
            addressUserData?.let {
                address.id = (it.id)
                address.marketplace = (it.marketplace)
                oldMarketPlace = it.marketplace
            }
            profileUseCase.updateAddress(address, baseCallback)
        } else {
            view!!.showProgressLoader(true)
            val address = Address()
            address.additionalInfo = (view!!.getAdditionalDataText())
            address.city = (view!!.getCityNameText())
            val country = getCountryByIndex(view!!.getSelectedCountry())
            if (country != null) {
                address.countryCode = (country.id)
                address.countryName = (country.name)
            }
            address.firstName = (view!!.getFirstNameText())
            address.lastName = (view!!.getLastNameText())
            address.street = (view!!.getStreetNameText())
            address.postalCode = (view!!.getPostalCodeText())
            address.houseNumber = (view!!.getHouseNumberNameText())
            addressUserData?.let {
                address.id = (it.id)
                address.marketplace = (it.marketplace)
                oldMarketPlace = it.marketplace
            }
            profileUseCase.updateAddress(address, baseCallback)
        }
    }

    override fun isZipValid(zipCode: String, countryIndex: Int): Boolean {
        var country: Country? = null
        if (countries != null) {
            // With countries loaded, an empty list or index -1 counts as valid; any other index
            // must be in range, or the lookup throws.
            if (countries!!.isEmpty() || countryIndex == -1) {
                return true
            }
            country = countries!![countryIndex]
        }
        // Countries other than at, de, fr and gb have no zip rule here and always pass.
        if (country != null &&
            !(country.id.equals("at", true))
            && !(country.id.equals("de", true))
            && !(country.id.equals("fr", true))
            && !(country.id.equals("gb", true))) {
            return true
        } else if (addressUserData != null && addressUserData?.countryCode == null && countryIndex == -1) {
            return true
        }
        // A null country counts as valid; otherwise the zip must match the pattern getCountryZIP
        // returns for the id, e.g. a de entry at index 1 is checked against the de pattern.
        return country == null || country.id?.let { id -> RegexUtils.isMatchPattern(zipCode, MarketPlace.MarketPlaceInfo.getCountryZIP(id)) } == true
    }

    override fun areDataChanges(firstName: String?, lastName: String?, streetName: String?, houseNumber: String?, postalCode: String?, cityName: String?, country: String?, optionalData: String?): Boolean {
        var changed = false
        // A null in any required field, or a null stored address, leaves the result false.
        if (firstName != null && lastName != null && streetName != null && houseNumber != null && postalCode != null && cityName != null) {
            addressUserData?.let {
                val areFirstNameChanged = firstName != it.firstName
                val areLastNameChanges = lastName != it.lastName
                val areStreetNameChanges = streetName != it.street
                val areHouseNumbersChanges = houseNumber != it.houseNumber
                val arePostalCodeChanges = postalCode != it.postalCode
                val areCityNameChanges = cityName != it.city
                // Optional data is compared even when null, so a null form value against a stored
                // empty string counts as a change.
                val areAdditionalDataChanges = optionalData != it.additionalInfo
                val selectedCountry = getCountryByIndex(country)
                var areCountryChanges = false
                val initialAddressCountryCode = it.countryCode
                // Country counts only when both the stored code and the resolved country exist,
                // e.g. stored de and a selected name resolving to id at is a change, while a null
                // stored code never is.
                if (initialAddressCountryCode != null && selectedCountry != null) {
                    areCountryChanges = selectedCountry.id != initialAddressCountryCode
                }
                if (areFirstNameChanged || areLastNameChanges || areStreetNameChanges ||
                    areHouseNumbersChanges || arePostalCodeChanges || areCityNameChanges || areCountryChanges || areAdditionalDataChanges) {
                    changed = true
                }
            }
        }
        return changed
    }

    private fun fetchCountries() {
        registrationUseCase.fetchCountries(countriesCallback)
    }

    // Replaces every %s, case-insensitively, with the display name of the country matching
    // addressUserData's marketplace; after a successful update that is the marketplace from the
    // response. An unknown, null or empty marketplace, or a missing name, returns the text
    // unchanged.
    fun getMarketPlaceChangeMessage(marketPlaceChangeString: String): String {
        var marketPlaceChangeString = marketPlaceChangeString
        addressUserData?.let { it ->
            val marketPlace = it.marketplace
            if (!marketPlace.isNullOrEmpty()) {
                when (it.marketplace) {
                    "melrefen_uk" -> {
                        if (uKCountry?.name != null) {
                            marketPlaceChangeString = marketPlaceChangeString.replace("%s", uKCountry?.name.orEmpty(), true)
                        }
                    }
                    "melrefen_de" -> {
                        if (dECountry?.name != null) {
                            marketPlaceChangeString = marketPlaceChangeString.replace("%s", dECountry?.name.orEmpty(), true)
                        }
                    }
                    "melrefen_at" -> {
                        if (atCountry?.name != null) {
                            marketPlaceChangeString = marketPlaceChangeString.replace("%s", atCountry?.name.orEmpty(), true)
                        }
                    }
                    "melrefen_fr" -> {
                        if (frCountry?.name != null) {
                            marketPlaceChangeString = marketPlaceChangeString.replace("%s", frCountry?.name.orEmpty(), true)
                        }
                    }
                }
            }
        }
        return marketPlaceChangeString
    }

    private val baseCallback: BaseCallback = object : BaseCallback {
        override fun onSuccess(o: Any?) {
            if (isViewAlive().get() && view != null) {
                view!!.showProgressLoader(false)
                // The response replaces the stored address, so a later getMarketPlaceChangeMessage
                // uses the new marketplace.
                addressUserData = o as Address?
                addressUserData?.let { address ->
                    if (oldMarketPlace?.isNotEmpty() == true && !address.marketplace.isNullOrEmpty() && oldMarketPlace != address.marketplace) {
                        view!!.showMarketPlaceChangeMessage(address.marketplace)
                    } else {
                        view!!.showUpdateConfirmationToast()
                        view!!.finishActivity(addressUserData, true)
                    }
                }
            }
            // Runs after either branch whenever the view is alive, including when the response is
            // null.
            if (isViewAlive().get() && view != null) {
                view!!.showDataUpdatedToast()
            }
        }

        override fun onFail(o: Any?) {
            if (isViewAlive().get() && view != null) {
                view!!.showProgressLoader(false)
                // A null error gives a null description, and the unauthorized flag is true only
                // when the code equals UNAUTHORIZED.
                val serviceError = o as ServiceError?
                view!!.showErrorDialog(serviceError?.description, ServiceError.INFO.UNAUTHORIZED == serviceError?.code)
            }
        }
    }

    private val countriesCallback: BaseCallback = object : BaseCallback {

        override fun onSuccess(obj: Any?) {
            // Only liveness gates the state update; view calls are additionally guarded against a
            // detached view.
            if (isViewAlive().get()) {
                countries = registrationUseCase.getSortedCountries(obj as MutableList<Country?>, uKCountry!!, dECountry!!,
                        frCountry!!, atCountry!!, true)
                countriesStrings = registrationUseCase.getCountriesStrings(countries as MutableList<Country?>)

                // Defaults to the first entry; a non-empty stored code is looked up by ISO code,
                // and a miss passes -1 to selectCountry unchanged.
                var defaultMarketplaceDropdownSelectionIndex = 0
                if (addressUserData?.countryCode?.isEmpty() == false) {
                    defaultMarketplaceDropdownSelectionIndex = getCountryIndexByISOCode(addressUserData?.countryCode)
                }

                if (view != null) {
                    view!!.setAdapter(countriesStrings)
                    view!!.selectCountry(defaultMarketplaceDropdownSelectionIndex)
                    view!!.initUI()
                    view!!.showProgressLoader(false)
                }
            }
        }

        // The form is still initialized and the loader hidden, so the screen remains usable
        // without a country list.
        override fun onFail(error: Any?) {
            if (isViewAlive().get() && view != null) {
                view!!.initUI()
                view!!.showProgressLoader(false)
                val serviceError = error as ServiceError?
                view!!.showErrorDialog(serviceError?.description, ServiceError.INFO.UNAUTHORIZED == serviceError?.code)
            }
        }
    }

    private fun initUI() {
        if (view == null) {
            return
        }
        view!!.enableCountrySpinner(enableCountriesSelection)
        addressUserData?.let { address ->
            val hasFields = address.hasErrors()
            view!!.setFirstNameText(address.firstName)
            view!!.setLastNameText(address.lastName)
            if (("melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName)) {
                view!!.setStreetNameFrText(address.street)
                view!!.setHouseNumberNameFrText(address.houseNumber)
            } else {
                view!!.setStreetNameText(address.street)
                view!!.setHouseNumberNameText(address.houseNumber)
            }
            view!!.setPostalCodeText(address.postalCode)
            view!!.setCityNameText(address.city)
            view!!.setAdditionalDataText(address.additionalInfo)
            if (!hasFields.isEmpty()) {
                for (field in hasFields) {
                    // Street and house-number errors go to the Fr markers while the marketplace is
                    // melrefen_fr. Any field outside the six listed ends the whole method, so
                    // later flagged fields get no marker.
                    when (field) {
                        Address.Field.FIRST_NAME ->
                            view!!.showFirstNameError()
                        Address.Field.STREET -> {
                            if (("melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName)) {
                                view!!.showStreetFrError()
                            } else {
                                view!!.showStreetError()
                            }
                        }
                        Address.Field.NO -> {
                            if (("melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName)) {
                                view!!.showHouseNumberFrError()
                            } else {
                                view!!.showHouseNumberError()
                            }
                        }
                        Address.Field.POST_CODE ->
                            view!!.showPostalCodeError()
                        Address.Field.CITY ->
                            view!!.showCityNameError()
                        Address.Field.LAST_NAME ->
                            view!!.showLastNameError()
                        else ->
                            return
                    }
                }
            }
        }
    }

    // Method will return index of a particular country based on ISO Code argument
    private fun getCountryIndexByISOCode(countryCodeString: String?): Int {
        // Counts null entries too, so the result stays a valid position, e.g. "DE" against gb, de,
        // … returns 1; no match or null countries returns -1.
        var counter = 0
        countries?.let {
            for (country in countries!!) {
                if (country != null && country.id.equals(countryCodeString, ignoreCase = true))
                    return counter
                else
                    ++counter
            }
        }
        return -1
    }

    // Matches the whole string case-insensitively and skips null entries; -1 when strings are not
    // loaded or none match.
    private fun getCountryIndexByName(countryCodeString: String?): Int {
        countriesStrings?.let {
            if (it.isNotEmpty()) {
                for (i in it.indices) {
                    if (!ObjectUtil.isNull(countriesStrings!!.get(i)) && (countriesStrings!!.get(i).equals(countryCodeString, ignoreCase = true)))
                        return i
                }
            }
        }
        return -1
    }

    // Takes a display name; an unmatched name (-1) falls back to entry 0, and a null or empty list
    // returns a new Country instead of null.
    private fun getCountryByIndex(countryName: String?): Country? {
        val index = getCountryIndexByName(countryName)
        var selectedCountry: Country? = Country()
        countries?.let {
            if (!it.isNullOrEmpty()) {
                selectedCountry = it.get(if (index <= -1) 0 else index)
            }
        }
        return selectedCountry
    }

    // The loader is hidden on pause, after unSubscribeAll has been called on both use cases.
    override fun onPause() {
        super.onPause()
        profileUseCase.unSubscribeAll()
        registrationUseCase.unSubscribeAll()
        view?.showProgressLoader(false)
    }
}
