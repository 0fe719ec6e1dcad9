/*
 * Collects a registrant's postal address, keeping one validity flag per field and enabling or
 * disabling the next button from those flags. Every getter and setter works on the live views, so
 * values exist only while the view does. Text watchers added by addWatchers or addWatchersFr call
 * the observe objects below. Those run the per-field validators and then pass isAllFieldsValid or
 * isAllFieldsValidFr to enableNextButton, picking the set by the current marketplace name. The
 * injected presenter supplies the country list and the zip check and handles the next click, while
 * results go out through the host activity as a
 * RegistrationContract.RegistrationStatusChangeListener.
 */
package de.melrefen.ui.component.registration.addressFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Spinner

import butterknife.OnClick

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.BaseFragment
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.registration.RegistrationContract
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil
import de.melrefen.utils.Utils

import javax.inject.Inject

class RegistrationAddressFragment : BaseFragment(), RegistrationAddressContract.View {
    /**
     * Validity flags start false, so the next button stays gray until each field has passed
     * validation at least once; only the validate methods below change them.
     */
    private var isValidStreet = false
    private var isValidHouseNumber = false
    private var isValidCity = false
    private var isValidPostalCode = false
    private var isValidStreetFr = false
    private var isValidHouseNumberFr = false
    /**
     * Country display names, filled from string resources in onCreateView; they are null before
     * that callback runs.
     */
    override var ukCountryName: String? = null
    override var deCountryName: String? = null
    override var frCountryName: String? = null
    override var atCountryName: String? = null

    /**
     * Filled by Dagger in initializeDagger; later uses dereference it with !!, so injection must
     * run before initializePresenter, any zip check or any click.
     */
    @JvmField
    @Inject
    var addressPresenter: RegistrationAddressPresenter? = null
    /**
     * Assigned only in initCountries, and read by the spinner listener, so initCountries must run
     * before a selection callback arrives or the lateinit read throws.
     */
    lateinit var countriesSpinnerAdapter: CountriesSpinnerAdapter
    override val layoutId: Int
        get() = R.layout.registration_address_fragment

    /**
     * Each read looks up the EditText again and returns null once the view is gone; a non-null
     * value set here is validated at once, so the flag and error label match the new text.
     */
    override var streetName: String?
        get() {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_street)
            return editText?.text?.toString()
        }
        set(street) {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_street)
            editText?.setText(street)
            if (street != null) {
                validateStreetName(street)
            }
        }

    /**
     * Reads the separate street field shown on the fr marketplace; null when there is no view.
     */
    override var streetNameFr: String?
        get() {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_street_fr)
            return editText?.text?.toString()
        }
        set(street) {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_street_fr)
            editText?.setText(street)
            if (street != null) {
                validateStreetName(street)
            }
        }

    /**
     * Same pattern as streetName: a null-safe read, and immediate validation of any non-null value
     * written.
     */
    override var houseNumber: String?
        get() {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_house_number)
            return editText?.text?.toString()
        }
        set(houseNumber) {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_house_number)
            editText?.setText(houseNumber)
            if (houseNumber != null) {
                validateHouseNumber(houseNumber)
            }
        }

    override var houseNumberFr: String?
        get() {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_house_number_fr)
            return editText?.text?.toString()
        }
        set(houseNumber) {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_house_number_fr)
            editText?.setText(houseNumber)
            if (houseNumber != null) {
                validateHouseNumber(houseNumber)
            }
        }

    /**
     * Upper-casing applies only on the melrefen_uk marketplace and only to non-empty text; for
     * example "sw1a 1aa" is returned as "SW1A 1AA". Other marketplaces get the text as typed.
     */
    override var postalCode: String?
        get() {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_postal_code)
            val text = editText?.text?.toString()
            // UK postal codes are handed on in upper case
            return if ("melrefen_uk" ==
                MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName &&
                !ObjectUtil.isEmpty(text)
            ) {
                text?.uppercase()
            } else {
                text
            }
        }
        set(postalCode) {
            // A null argument leaves the field as it is rather than clearing it, and no validation
            // is called directly; an attached postal-code watcher reacts to the setText.
            postalCode?.let { view?.findViewById<TextInputEditText>(R.id.et_postal_code)?.setText(it) }
        }

    /**
     * The getter ignores the stored field and reads et_city each time, so writing this property
     * has no visible effect; the city text is changed through setCityName.
     */
    override var city: String? = null
        get() {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_city)
            return editText?.text?.toString()
        }

    override var address: String? = null
        get() {
            val editText = view?.findViewById<TextInputEditText>(R.id.et_address)
            return editText?.text?.toString()
        }

    /**
     * Casts the selected spinner item to String, so the adapter must hold String items;
     * requireView throws when called without a view.
     */
    override var country: String = ""
        get() {
            val spinner = requireView().findViewById<Spinner>(R.id.country_spinner)!!
            return spinner.selectedItem as String
        }

    /**
     * Example: street, number and city valid but postal code rejected for the selected country
     * gives false, and the button stays gray.
     */
    override var isAllFieldsValid: Boolean = false
        get() = isValidStreet && isValidHouseNumber && isValidCity && isValidPostalCode

    /**
     * Swaps in the fr street and number flags but shares the city and postal flags with the
     * standard set, so one city and postal validation serves both layouts.
     */
    override var isAllFieldsValidFr: Boolean = false
        get() = isValidStreetFr && isValidHouseNumberFr && isValidCity && isValidPostalCode

    /**
     * Must run before initializePresenter, which dereferences addressPresenter with !!.
     */
    override fun initializeDagger() {
        (requireActivity().application as App).mainComponent!!.inject(this)
    }

    override fun init() {}
    /**
     * Links presenter and view both ways and registers the presenter with BaseFragment, so
     * presenter callbacks reach the View methods here.
     */
    override fun initializePresenter() {
        addressPresenter!!.view = this
        presenter = addressPresenter
    }

    /**
     * Resolves the country names from resources before handing view creation to BaseFragment.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        ukCountryName = getString(R.string.united_kingdom)
        deCountryName = getString(R.string.germany)
        frCountryName = getString(R.string.france)
        atCountryName = getString(R.string.country_austria)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Each CustomTextWatcher gets the TextInputLayout for its field and the observer to call; the
     * layout lookups use !!, so all four layouts must be present. Calling this twice stacks a
     * second watcher on each field, so every edit would be handled twice.
     */
    override fun addWatchersFr() {
        val editTextStreetFr = view?.findViewById<TextInputEditText>(R.id.et_street_fr)
        editTextStreetFr?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_street_fr)!!, observeStreetFr))
        val editTextHouseFr = view?.findViewById<TextInputEditText>(R.id.et_house_number_fr)
        editTextHouseFr?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_nr_fr)!!, observeHouseNoFr))
        val editTextCity = view?.findViewById<TextInputEditText>(R.id.et_city)
        editTextCity?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_city)!!, observeCity))
        val editTextPostalCode = view?.findViewById<TextInputEditText>(R.id.et_postal_code)
        editTextPostalCode?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_postal_code)!!, observePostalCode))
    }

    /**
     * Standard-layout counterpart; the city and postal observers are the same objects used by
     * addWatchersFr.
     */
    override fun addWatchers() {
        val editTextStreet = view?.findViewById<TextInputEditText>(R.id.et_street)
        editTextStreet?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_street)!!, observeStreet))
        val editTextNr = view?.findViewById<TextInputEditText>(R.id.et_house_number)
        editTextNr?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_nr)!!, observeHouseNo))
        val editTextCity = view?.findViewById<TextInputEditText>(R.id.et_city)
        editTextCity?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_city)!!, observeCity))
        val editTextPostalCode = view?.findViewById<TextInputEditText>(R.id.et_postal_code)
        editTextPostalCode?.addTextChangedListener(CustomTextWatcher(requireView().findViewById<TextInputLayout>(R.id.input_layout_postal_code)!!, observePostalCode))
    }

    /**
     * Stays true until the postal-code observer first fires; until then a spinner selection does
     * not revalidate, so an untouched postal field shows no error after the initial selection.
     */
    private var firstTimeToaddPostalCode = true
    /**
     * A Spinner holds one selection listener, so each call replaces the previous one; both
     * onResume and setInitCountrySelection call this.
     */
    private fun addSpinnerOnItemSelected() {
        val spinner = requireView().findViewById<Spinner>(R.id.country_spinner)!!
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Skips null items and negative position or id values, since AdapterView reports a
                // missing selection as -1.
                if (!ObjectUtil.isNull(countriesSpinnerAdapter.getItem(position)) && -1 < position && -1 < id) {
                    if (!firstTimeToaddPostalCode) {
                        // Revalidates the current postal code against the newly chosen country,
                        // because isZipValid takes the spinner position. For example, a code
                        // accepted for one country can fail after switching, and the button turns
                        // gray.
                        val currentPostalCode = postalCode
                        currentPostalCode?.let { validatePostalCode(it) }
                        // Runs even when postalCode is null, so the label then shows the flag from
                        // the last validation.
                        showPostalCodeError()
                        if ("melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName) {
                            enableNextButton(isAllFieldsValidFr)
                        } else {
                            enableNextButton(isAllFieldsValid)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Only the street observer forwards the text to the presenter through streetTextReceived
     * before validating it.
     */
    private val observeStreet: CustomTextWatcher.ObserveText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(s: String?) {
            val street = s.toString()
            addressPresenter?.streetTextReceived(street)
            validateStreetName(street)
            enableNextButton(isAllFieldsValid)
        }
    }
    /**
     * Attached only in addWatchers, so it always checks the standard flag set.
     */
    private val observeHouseNo: CustomTextWatcher.ObserveText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(s: String?) {
            validateHouseNumber(s.toString())
            enableNextButton(isAllFieldsValid)
        }
    }
    private val observeCity: CustomTextWatcher.ObserveText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(s: String?) {
            // The !! requires CustomTextWatcher to pass non-null text.
            validateCity(s!!)
            // City is shared by both layouts, so the flag set is chosen by marketplace name on
            // every edit.
            if ("melrefen_fr" == MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName) {
                enableNextButton(isAllFieldsValidFr)
            } else {
                enableNextButton(isAllFieldsValid)
            }
        }
    }
    private val observePostalCode = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(s: String?) {
            // The first postal edit turns on revalidation when the spinner selection changes.
            if (firstTimeToaddPostalCode) {
                firstTimeToaddPostalCode = false
            }
            validatePostalCode(s.toString())
            if ("melrefen_fr" ==
                MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
            ) {
                enableNextButton(isAllFieldsValidFr)
            } else {
                enableNextButton(isAllFieldsValid)
            }
        }
    }
    /**
     * Attached only in addWatchersFr, so it checks the fr flag set.
     */
    private val observeHouseNoFr: CustomTextWatcher.ObserveText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(s: String?) {
            validateHouseNumberFr(s.toString())
            enableNextButton(isAllFieldsValidFr)
        }
    }
    /**
     * Attached only in addWatchersFr, so it checks the fr flag set.
     */
    private val observeStreetFr: CustomTextWatcher.ObserveText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(s: String?) {
            validateStreetNameFr(s.toString())
            enableNextButton(isAllFieldsValidFr)
        }
    }

    /**
     * Shows the error dialog through the activity's fragment manager under a fixed tag.
     */
    override fun showErrorDialog(error: String, isUnauthorized: Boolean) {
        val errorDialog = GeneralDialog.getErrorDialogInstance(error, isUnauthorized)
        errorDialog.show(requireActivity().fragmentManager, "error_dialog")
    }

    /**
     * Revalidates city, number and street from their current text and refreshes their labels; the
     * postal flag changes only in validatePostalCode. The !! calls require every field in the
     * layout.
     */
    override fun validateAllFields() {
        requireView().findViewById<TextInputEditText>(R.id.et_city).let { validateCity(it!!.text.toString()) }
        requireView().findViewById<TextInputEditText>(R.id.et_house_number)
            .let { validateHouseNumber(it!!.text.toString()) }
        requireView().findViewById<TextInputEditText>(R.id.et_street).let { validateStreetName(it!!.text.toString()) }
    }

    /**
     * The fr counterpart checks the fr street and number fields plus the shared city field.
     */
    override fun validateAllFieldsFr() {
        requireView().findViewById<TextInputEditText>(R.id.et_city).let { validateCity(it!!.text.toString()) }
        requireView().findViewById<TextInputEditText>(R.id.et_house_number_fr)
            .let { validateHouseNumberFr(it!!.text.toString()) }
        requireView().findViewById<TextInputEditText>(R.id.et_street_fr)
            .let { validateStreetNameFr(it!!.text.toString()) }
    }

    /**
     * Any text that ObjectUtil.isEmpty rejects as empty fails; all other text counts as a valid
     * street.
     */
    override fun validateStreetName(StreetName: String) {
        isValidStreet = !ObjectUtil.isEmpty(StreetName)

        showStreetError()
    }

    /**
     * Error text and isErrorEnabled are set together, so a valid field shows no error label.
     */
    private fun showStreetError() {
        if (isValidStreet) {
            // clear the error
            view?.findViewById<TextInputLayout>(R.id.input_layout_street)?.error = null
        } else {
            view?.findViewById<TextInputLayout>(R.id.input_layout_street)
                ?.error = getString(R.string.error_invalid)
        }

        view?.findViewById<TextInputLayout>(R.id.input_layout_street)?.isErrorEnabled = !isValidStreet
    }

    private fun showHouseNumberError() {
        if (isValidHouseNumber) {
            // clear the error
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr)?.error = null
        } else {
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr)?.error = getString(R.string.error_invalid)
        }

        view?.findViewById<TextInputLayout>(R.id.input_layout_nr)?.isErrorEnabled = !isValidHouseNumber
    }

    /**
     * Same non-empty rule as validateStreetName, but sets the fr flag and label.
     */
    override fun validateStreetNameFr(StreetName: String) {
        isValidStreetFr = !ObjectUtil.isEmpty(StreetName)

        showStreetErrorFr()
    }

    private fun showStreetErrorFr() {
        if (isValidStreetFr) {
            // clear the error
            view?.findViewById<TextInputLayout>(R.id.input_layout_street_fr)?.error = null
        } else {
            view?.findViewById<TextInputLayout>(R.id.input_layout_street_fr)
                ?.error = getString(R.string.error_invalid)
        }

        view?.findViewById<TextInputLayout>(R.id.input_layout_street_fr)?.isErrorEnabled = !isValidStreetFr
    }

    /**
     * Same non-empty rule as validateHouseNumber, for the fr number field.
     */
    override fun validateHouseNumberFr(houseNumber: String) {
        isValidHouseNumberFr = !ObjectUtil.isEmpty(houseNumber)

        showHouseNumberErrorFr()
    }

    private fun showHouseNumberErrorFr() {
        if (isValidHouseNumberFr) {
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr_fr)?.error = null
        } else {
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr_fr)?.error = getString(R.string.error_invalid)
        }

        view?.findViewById<TextInputLayout>(R.id.input_layout_nr_fr)?.isErrorEnabled = !isValidHouseNumberFr
    }

    override fun validateHouseNumber(houseNumber: String) {
        isValidHouseNumber = !ObjectUtil.isEmpty(houseNumber)

        showHouseNumberError()
    }

    /**
     * The && short-circuits, so the presenter's zip check runs only for non-empty text; it
     * receives the spinner position, which makes validity depend on the selected country.
     */
    override fun validatePostalCode(postalCode: String) {
        isValidPostalCode =
            !ObjectUtil.isEmpty(postalCode) && addressPresenter!!.isZipValid(postalCode, requireView().findViewById<Spinner>(R.id.country_spinner)!!.selectedItemPosition)
        showPostalCodeError()
    }

    /**
     * Public because the spinner listener calls it directly; it updates only the error text of the
     * postal layout.
     */
    fun showPostalCodeError() {
        if (isValidPostalCode) {
            view?.findViewById<TextInputLayout>(R.id.input_layout_postal_code)?.error = ""
        } else {
            view?.findViewById<TextInputLayout>(R.id.input_layout_postal_code)?.error = getString(R.string.error_invalid)
        }
    }

    /**
     * Only emptiness is checked; the city name itself is not checked.
     */
    override fun validateCity(city: String) {
        isValidCity = !ObjectUtil.isEmpty(city)

        showCityError()
    }

    private fun showCityError() {
        if (isValidCity) {
            // clear the error
            view?.findViewById<TextInputLayout>(R.id.input_layout_city)?.error = null
        } else {
            view?.findViewById<TextInputLayout>(R.id.input_layout_city)?.error = getString(R.string.error_invalid)
        }

        view?.findViewById<TextInputLayout>(R.id.input_layout_city)?.isErrorEnabled = !isValidCity
    }

    /**
     * Does nothing when the fragment is detached; the cast throws ClassCastException if the host
     * activity does not implement the listener.
     */
    override fun navigateToNextFragment() {
        activity?.let { (it as RegistrationContract.RegistrationStatusChangeListener).navigateToMailFragment() }
    }

    /**
     * Passes the collected data to the host activity under the same cast and detach rules as
     * navigateToNextFragment.
     */
    override fun saveCurrentRegistrationData(registrationData: RegistrationData) {
        activity?.let {
            (it as RegistrationContract.RegistrationStatusChangeListener).updateRegistrationData(registrationData)
        }
    }

    /**
     * Builds a fresh adapter on each call and replaces the spinner's adapter, which also sets the
     * lateinit field the listener reads.
     */
    override fun initCountries(countries: List<String?>) {
        this.countriesSpinnerAdapter = CountriesSpinnerAdapter(countries)
        requireView().findViewById<Spinner>(R.id.country_spinner)!!.adapter = countriesSpinnerAdapter
    }

    override fun setProgressVisibility(visible: Boolean) {
        view?.findViewById<RelativeLayout>(R.id.indeterminateProgressBar)
            ?.setVisibility(if (visible) View.VISIBLE else View.GONE)
    }

    /**
     * The listener is attached after the selection is made; firstTimeToaddPostalCode also keeps a
     * resulting callback from validating an untouched postal field.
     */
    override fun setInitCountrySelection(initCountrySelect: Int) {
        requireView().findViewById<Spinner>(R.id.country_spinner)!!.setSelection(initCountrySelect)
        addSpinnerOnItemSelected()
    }

    /**
     * Validates right away, so the city flag is correct even when no watcher is attached.
     */
    override fun setCityName(cityName: String) {
        view?.findViewById<TextInputEditText>(R.id.et_city)?.setText(cityName)
        validateCity(cityName)
    }

    /**
     * The !! calls require all three fields to exist. No direct validation happens here, since
     * attached watchers react to setText, and focus then moves to the postal code field.
     */
    override fun setStreetAndHouseNumberText(street: String, houseNumber: String) {
        requireView().findViewById<TextInputEditText>(R.id.et_street)!!.setText(street)
        requireView().findViewById<TextInputEditText>(R.id.et_house_number)!!.setText(houseNumber)
        requireView().findViewById<TextInputEditText>(R.id.et_postal_code)!!.requestFocus()
    }

    override fun setAddationalAddress(addationalAddress: String) {
        view?.findViewById<TextInputEditText>(R.id.et_address)?.setText(addationalAddress)
    }

    override fun goBack() {
        fragmentsManager.popBackStack()
    }

    /**
     * Shows only the street and number pair for the current marketplace, then recomputes the
     * button from the matching flag set.
     */
    override fun onResume() {
        super.onResume()
        if ("melrefen_fr" ==
            MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName
        ) {
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr_fr)?.visibility = View.VISIBLE
            view?.findViewById<TextInputLayout>(R.id.input_layout_street_fr)?.visibility = View.VISIBLE
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr)?.visibility = View.GONE
            view?.findViewById<TextInputLayout>(R.id.input_layout_street)?.visibility = View.GONE
            enableNextButton(isAllFieldsValidFr)
        } else {
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr_fr)?.visibility = View.GONE
            view?.findViewById<TextInputLayout>(R.id.input_layout_street_fr)?.visibility = View.GONE
            view?.findViewById<TextInputLayout>(R.id.input_layout_nr)?.visibility = View.VISIBLE
            view?.findViewById<TextInputLayout>(R.id.input_layout_street)?.visibility = View.VISIBLE
            enableNextButton(isAllFieldsValid)
        }
        // Requests the country list from the presenter on every resume and then reattaches the
        // spinner listener.
        addressPresenter!!.fetchCountries()
        addSpinnerOnItemSelected()
    }

    /**
     * Bound by Butter Knife; the keyboard is hidden before the presenter handles the click.
     */
    @OnClick(R.id.btn_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                Utils.hideSoftKeyBoard(activity)
                addressPresenter!!.onNextClicked()
            }
        }
    }

    /**
     * Sets clickability and background together so the button's look matches its state; for
     * example, false gives a non-clickable button with the gray_rectangle drawable.
     */
    override fun enableNextButton(enable: Boolean) {
        if (enable) {
            view?.findViewById<Button>(R.id.btn_next)?.isClickable = true
            view?.findViewById<Button>(R.id.btn_next)
                ?.setBackground(ResourcesUtil.getDrawableById(R.drawable.orange_btn))
        } else {
            view?.findViewById<Button>(R.id.btn_next)?.isClickable = false
            view?.findViewById<Button>(R.id.btn_next)
                ?.setBackground(ResourcesUtil.getDrawableById(R.drawable.gray_rectangle))
        }
    }

    override fun validateCountry(country: String) {}

    companion object {
        /**
         * Returns a new fragment with no arguments; all data arrives later through the presenter.
         */
        fun getInstance(): RegistrationAddressFragment {
            return RegistrationAddressFragment()
        }
    }
}
