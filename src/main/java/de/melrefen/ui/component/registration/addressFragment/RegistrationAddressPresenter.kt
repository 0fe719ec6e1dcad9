/*
 * Presenter for the address step of registration. It fills the view from a RegistrationData passed
 * in extras, or starts with an empty one. It loads the country list through the use case, keeps it
 * in memory, and preselects a country. When Next is clicked, it validates the fields, copies them
 * into registrationData, and hands that to the view. initialize must run before the countries
 * callback fires, because onSuccess force-unwraps the four Country objects built there. The
 * "melrefen_fr" marketplace reads and checks its own street and house-number fields.
 */
package de.melrefen.ui.component.registration.addressFragment

import android.os.Bundle
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.ServiceError
import de.melrefen.data.remote.dto.Country
import de.melrefen.data.remote.dto.marketplace.MarketPlace
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.Presenter
import de.melrefen.ui.base.listeners.BaseCallback
import de.melrefen.usecase.Registration.RegistrationUseCase
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.RegexUtils
import javax.inject.Inject

class RegistrationAddressPresenter @Inject constructor(private val registrationUseCase: RegistrationUseCase) : Presenter<RegistrationAddressContract.View>(), RegistrationAddressContract.Presenter {

    /**
     * Stays null until the first successful fetch; onNextClicked and getCountryIndexById
     * force-unwrap it, so they need a loaded list.
     */
    private var countries: List<Country?>? = null
    private var ukCountry: Country? = null
    private var DECountry: Country? = null
    private var FRCountry: Country? = null
    private var ATCountry: Country? = null
    private var registrationData: RegistrationData? = null
    /**
     * Assigned only in onSuccess, together with countries, so fetchCountries reads it only once
     * countries is non-empty.
     */
    private lateinit var countriesStrings: List<String?>
    /**
     * Length of the street text at the previous call to streetTextReceived, used to tell a single
     * typed character from a larger jump.
     */
    private var lastStreetLength = 0

    override fun initialize(extras: Bundle?) {
        super.initialize(extras)
        view?.init()
        // Country objects pairing a lowercase code with the view's localized name; they are passed
        // into getSortedCountries when the list arrives.
        ukCountry = Country("gb", view?.ukCountryName)
        DECountry = Country("de", view?.deCountryName)
        ATCountry = Country("at", view?.atCountryName)
        FRCountry = Country("fr", view?.frCountryName)
        view?.enableNextButton(false)
        if (!ObjectUtil.isNull(extras)) {
            // Extras saved under "at" hold a parcelable RegistrationData. Only non-empty fields
            // are copied to the view, so the view keeps its own defaults for missing parts.
            if (extras!!.containsKey("at")) {
                registrationData = extras.getParcelable("at")
                if (!ObjectUtil.isNull(registrationData)) {
                    if (!ObjectUtil.isEmpty(registrationData?.street)) {
                        view?.streetName = registrationData?.street
                    }
                    if (!ObjectUtil.isEmpty(registrationData?.houseNumber)) {
                        view?.houseNumber = registrationData?.houseNumber
                    }
                    if (registrationData?.address?.isNotEmpty() == true) {
                        view?.setAddationalAddress(registrationData?.address!!)
                    }
                    if (!ObjectUtil.isEmpty(registrationData?.postCode)) {
                        view?.postalCode = registrationData?.postCode
                    }
                    if (registrationData?.city?.isNotEmpty() == true) {
                        view?.setCityName(registrationData?.city!!)
                    }
                }
                // Returning here keeps the restored object instead of replacing it below.
                return
            }
        }
        registrationData = RegistrationData()
    }

    override fun fetchCountries() {
        // The first call goes to the network. Later calls reuse the cached strings and reselect
        // the stored country by name, case-insensitively.
        if (ObjectUtil.isEmptyList(countries)) {
            if (isViewAlive().get()) view?.setProgressVisibility(true)
            registrationUseCase.fetchCountries(countriesCallBack)
        } else {
            if (isViewAlive().get()) view?.initCountries(countriesStrings)
            val country = registrationData?.country
            if (!ObjectUtil.isNull(country)) {
                val countryIndex = getCountryIndexByName(country?.name)
                if (isViewAlive().get()) view?.setInitCountrySelection(countryIndex)
            }
        }
        // Runs on both paths after loading starts. Whether French or standard watchers are added
        // depends only on the current marketplace name.
        if (isViewAlive().get())
            if (("melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName)) {
                view?.addWatchersFr()
            } else {
                view?.addWatchers()
            }
    }

    private var countriesCallBack: BaseCallback = object : BaseCallback {
        override fun onSuccess(dataModule: Any?) {
            if (isViewAlive().get()) {
                // The raw result is cast to a list of Country and sorted by the use case together
                // with the four Country objects built in initialize.
                countries = registrationUseCase.getSortedCountries(dataModule as MutableList<Country?>, ukCountry!!, DECountry!!, FRCountry!!, ATCountry!!, false)
                countriesStrings = registrationUseCase.getCountriesStrings((countries)!!)
                view?.initCountries(countriesStrings)
                // The preselection comes from the marketplace country code matched against each
                // id. A result of -1 means no match, and the view is left unselected.
                val countryIndex: Int = getCountryIndexById(MarketPlaceManager.getInstance().currentMarketPlace.countryCode)
                if (countryIndex != -1) {
                    view?.setInitCountrySelection(countryIndex)
                }
                view?.setProgressVisibility(false)
            }
        }


        override fun onFail(error: Any?) {
            if (isViewAlive().get()) {
                view?.setProgressVisibility(false)
                // A null description becomes an empty string. The second argument is true only
                // when the error code is UNAUTHORIZED. The screen then closes through goBack.
                val serviceError = error as ServiceError?
                view?.showErrorDialog(serviceError?.description ?: "", (serviceError!!.code == ServiceError.INFO.UNAUTHORIZED))
                view?.goBack()
            }
        }
    }

    override fun onNextClicked() {
        val isMarketFrance: Boolean = "melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
        if (isMarketFrance) {
            // Validation runs first, and validity is then read back from the view through
            // isAllFieldsValidFr.
            view?.validateAllFieldsFr()
            if (isViewAlive().get()) {
                if (view?.isAllFieldsValidFr!!) {
                    registrationData?.address = view?.address
                    registrationData?.city = view?.city
                    registrationData?.postCode = view?.postalCode
                    registrationData?.street = view?.streetNameFr
                    registrationData?.houseNumber = view?.houseNumberFr
                    // The selected country name from the view is mapped back to a Country from the
                    // loaded list before saving.
                    val country: Country? = registrationUseCase.getCountryByName(countries!!, view?.country!!)
                    registrationData?.country = country
                    view?.saveCurrentRegistrationData(registrationData!!)
                    view?.navigateToNextFragment()
                } else {
                    // When the form is invalid, the single-field validators are rerun only for
                    // non-empty postal code, city and house number.
                    if (view?.postalCode?.isNotEmpty() == true)
                        view?.validatePostalCode(view?.postalCode!!)

                    if (view?.city?.isNotEmpty() == true)
                        view?.validateCity(view?.city!!)

                    if (view?.houseNumberFr?.isNotEmpty() == true)
                        view?.validateHouseNumberFr(view?.houseNumberFr!!)
                }
            }
        } else {
            // Same sequence as the French branch, but it reads streetName and houseNumber.
            view?.validateAllFields()
            if (isViewAlive().get()) {
                if (view?.isAllFieldsValid!!) {
                    registrationData?.address = view?.address
                    registrationData?.city = view?.city
                    registrationData?.postCode = view?.postalCode
                    registrationData?.street = view?.streetName
                    registrationData?.houseNumber = view?.houseNumber
                    val country: Country? = registrationUseCase.getCountryByName(countries!!, view?.country!!)
                    registrationData?.country = country
                    view?.saveCurrentRegistrationData(registrationData!!)
                    view?.navigateToNextFragment()
                } else {
                    if (view?.postalCode?.isNotEmpty() == true) view?.validatePostalCode(view?.postalCode!!)
                    if (view?.city?.isNotEmpty() == true) view?.validateCity(view?.city!!)
                    if (view?.houseNumber?.isNotEmpty() == true) view?.validateHouseNumber(view?.houseNumber!!)
                }
            }
        }
    }

    override fun isZipValid(zipCode: String, countryIndex: Int): Boolean {
        // Falls back to accepting the zip when no list is loaded, the index is -1, the country or
        // its id is null, or no ZIP pattern is registered for the id. Only otherwise is the code
        // matched against the pattern.
        return if (ObjectUtil.isEmptyList(countries) || countryIndex == -1) {
            true
        } else {
            val country: Country? = countries!![countryIndex]
            if (ObjectUtil.isNull(registrationData?.country) && countryIndex == -1) {
                true
            } else if (ObjectUtil.isNull(country)) {
                true
            } else if (ObjectUtil.isNull(country!!.id)) {
                true
            } else if (ObjectUtil.isEmpty(MarketPlace.MarketPlaceInfo.getCountryZIP(country.id!!))) true else if (ObjectUtil.isNull(country.id)) true else RegexUtils.isMatchPattern(zipCode, MarketPlace.MarketPlaceInfo.getCountryZIP((country.id)!!))
        }
    }

    override fun streetTextReceived(street: String) {
        // Split only when text grew by more than one character (e.g. pasted or autofilled)
        val isTriggerToSeparate = street.length > lastStreetLength + 1
        // Updated on every call, including deletions, so each check compares against the latest
        // text length.
        lastStreetLength = street.length
        if (isTriggerToSeparate) {
            // Matches whitespace followed by digits, then any digits, letters, slashes or hyphens
            // up to the end, such as " 5" or " 12/3b".
            val houseNoPattern = """\s[0-9]+[/\-0-9a-zA-Z]*$""".toRegex()
            // With no trailing house number, the text is left as it is.
            val houseNo = houseNoPattern.find(street)?.value ?: return
            val strasse = street.removeSuffix(houseNo)
            view?.setStreetAndHouseNumberText(strasse, houseNo.trimStart())
        }
    }

    /**
     * Linear, case-insensitive search of the display strings. Null entries are skipped, and the
     * result is -1 when nothing matches.
     */
    private fun getCountryIndexByName(countryString: String?): Int {
        for (i in countriesStrings.indices) {
            if (!ObjectUtil.isNull(countriesStrings[i]) && countriesStrings[i].equals(countryString!!, true)) {
                return i
            }
        }
        return -1
    }

    /**
     * Compares each country id case-insensitively with the given code, skipping null entries and
     * null ids. The result is -1 if none match.
     */
    private fun getCountryIndexById(countryId: String?): Int {
        for (i in countries!!.indices) {
            if (!ObjectUtil.isNull(countries!![i]) && !ObjectUtil.isNull(countries!![i]!!.id) && countries!![i]!!.id!!.equals(countryId, true)) return i
        }
        return -1
    }

    override fun onPause() {
        super.onPause();
        // Releases the use case's subscriptions each time the screen pauses.
        registrationUseCase.unSubscribeAll()
    }
}
