/*
 * Edits a user's postal address and sends the change through an injected presenter. Every text
 * field has a watcher that re-checks that field's error and then decides whether the submit button
 * is active. The button is active only when all required fields are valid and the presenter
 * reports that the data differs from what it holds. The current marketplace is checked again and
 * again: the FR marketplace (name melrefen_fr) uses its own street and house-number fields, and
 * every other marketplace uses the default pair. The presenter reads field values through the
 * getters, checks postal codes against the selected country, and performs the update. It then ends
 * the screen through finishActivity, which returns a result only when the screen was opened for
 * one.
 */
package de.melrefen.ui.component.profile.address

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Toast
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.GeneralDialog.GeneralDialogListener
import de.melrefen.ui.component.registration.addressFragment.CountriesSpinnerAdapter
import de.melrefen.ui.views.CustomHint
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.CustomTextWatcher.ObserveText
import de.melrefen.utils.ResourcesUtil
import java.util.Locale
import javax.inject.Inject

class EditAddressActivity : BaseActivity(), EditAddressInteractors.View {
    /**
     * Filled by the Dagger component in initializeDagger, and must be set before
     * initializePresenter runs, because that method hands this instance to the base class.
     */
    @Inject
    @JvmField
    var addressPresenter: EditAddressPresenter? = null
    /**
     * Kept in a field so that onMarketChanged can dismiss the marketplace-change dialog it opened.
     */
    private var errorGeneralDialog: GeneralDialog? = null
    /**
     * Applied to every visible field pair at the end of initUI.
     */
    private val customHint = CustomHint()

    override val layoutId: Int
        get() = R.layout.address_activity

    /**
     * Each field watcher follows the same two steps. First it refreshes the error shown on its own
     * field. Then it recomputes the button state with the rule set of the current marketplace, so
     * a single keystroke can both mark the field and enable or disable the button.
     */
    private val firstNameWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showFirstNameError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    private val lastNameWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showLastNameError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    private val houseNumberWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showHouseNumberError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    /**
     * Registered only in the FR branch of initUI, on the FR house-number field.
     */
    private val houseNumberWatcherFr: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showHouseNumberFrError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    private val postalCodeWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showPostalCodeError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    private val streetNameWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showStreetError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    /**
     * Registered only in the FR branch of initUI, on the FR street field.
     */
    private val streetNameFrWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showStreetFrError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    private val cityNameWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            showCityNameError()
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    /**
     * The additional-address field is never validated, because areAllFieldsValid leaves it out.
     * Editing only this field can still enable the button, because areDataChanges compares it too.
     */
    private val additionalDataWatcher: ObserveText = object : ObserveText {
        override fun observeIsTextIsValid(string: String?) {
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
        }
    }
    /**
     * The postal code is checked again on a country change because isValidPostalCode passes the
     * spinner's selected position to the presenter. A code that was valid for one country may show
     * an error once another country is picked.
     */
    private val onCountryChangedListener: OnItemSelectedListener = object : OnItemSelectedListener {
        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, selectedItemPosition: Int, selectedId: Long) {
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                updateButtonStatusFr()
            } else {
                updateButtonStatus()
            }
            showPostalCodeError()
        }

        // With no selection there is nothing to recheck, so the button state and errors stay as
        // they were.
        override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }
    /**
     * OK and dismissal both end the screen as a success. The negative button does nothing, since
     * the one-button dialog built in showMarketPlaceChangeMessage offers only OK.
     */
    private val marketPlaceDialogListener = object : GeneralDialogListener {
        override fun onPositiveButtonClick() {
            onMarketChanged()
        }

        override fun onDismiss() {
            onMarketChanged()
        }

        override fun onNegativeButtonClick() {}
    }

    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    /**
     * The presenter gets its view before the base class stores it, so it can call back into this
     * screen from then on.
     */
    override fun initializePresenter() {
        addressPresenter?.view = this
        presenter = addressPresenter
    }

    /**
     * Starts with the button disabled, so it stays grey and unclickable until a watcher finds
     * every field valid and changed. Watchers go only on the street and house-number fields that
     * are visible for the current marketplace, so the hidden pair never affects validation.
     */
    override fun initUI() {
        disableButton()
        findViewById<TextInputEditText>(R.id.et_first_name)!!.addTextChangedListener(CustomTextWatcher(findViewById<TextInputLayout>(R.id.input_layout_first_name)!!, firstNameWatcher))
        findViewById<TextInputEditText>(R.id.et_last_name)!!.addTextChangedListener(
            CustomTextWatcher(findViewById<TextInputLayout>(R.id.input_layout_last_name)!!, lastNameWatcher)
        )
        findViewById<TextInputEditText>(R.id.et_postal_code)!!.addTextChangedListener(
            CustomTextWatcher(findViewById<TextInputLayout>(R.id.input_layout_postal_code)!!, postalCodeWatcher)
        )
        findViewById<TextInputEditText>(R.id.et_city)!!.addTextChangedListener(
            CustomTextWatcher(findViewById<TextInputLayout>(R.id.input_layout_city)!!, cityNameWatcher)
        )
        findViewById<TextInputEditText>(R.id.et_address)!!.addTextChangedListener(
            CustomTextWatcher(findViewById<TextInputLayout>(R.id.input_layout_address)!!, additionalDataWatcher)
        )
        findViewById<Spinner>(R.id.country_spinner)!!.onItemSelectedListener = onCountryChangedListener
        // Keeps the soft keyboard closed when the screen opens, even though text fields are
        // present.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // The two street and house-number layouts are swapped with GONE rather than INVISIBLE, so
        // the hidden pair takes no space in the form.
        if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
            findViewById<TextInputLayout>(R.id.input_layout_street_fr)!!.visibility = View.VISIBLE
            findViewById<TextInputLayout>(R.id.input_layout_nr_fr)!!.visibility = View.VISIBLE
            findViewById<TextInputLayout>(R.id.input_layout_street)!!.visibility = View.GONE
            findViewById<TextInputLayout>(R.id.input_layout_nr)!!.visibility = View.GONE
            findViewById<TextInputEditText>(R.id.et_house_number_fr)!!.addTextChangedListener(
                CustomTextWatcher(
                    findViewById<TextInputLayout>(R.id.input_layout_nr_fr)!!, houseNumberWatcherFr
                )
            )
            findViewById<TextInputEditText>(R.id.et_street_fr)!!.addTextChangedListener(
                CustomTextWatcher(
                    findViewById<TextInputLayout>(R.id.input_layout_street_fr)!!, streetNameFrWatcher
                )
            )
        } else {
            findViewById<TextInputLayout>(R.id.input_layout_street_fr)!!.visibility = View.GONE
            findViewById<TextInputLayout>(R.id.input_layout_nr_fr)!!.visibility = View.GONE
            findViewById<TextInputLayout>(R.id.input_layout_street)!!.visibility = View.VISIBLE
            findViewById<TextInputLayout>(R.id.input_layout_nr)!!.visibility = View.VISIBLE
            findViewById<TextInputEditText>(R.id.et_house_number)!!.addTextChangedListener(
                CustomTextWatcher(
                    findViewById<TextInputLayout>(R.id.input_layout_nr)!!, houseNumberWatcher
                )
            )
            findViewById<TextInputEditText>(R.id.et_street)!!.addTextChangedListener(
                CustomTextWatcher(
                    findViewById<TextInputLayout>(R.id.input_layout_street)!!, streetNameWatcher
                )
            )
        }
        // The shared fields get their hint handling first; the marketplace-specific pair follows
        // below.
        customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_first_name)!!, findViewById<TextInputEditText>(R.id.et_first_name)!!)
        customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_last_name)!!, findViewById<TextInputEditText>(R.id.et_last_name)!!)
        customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_postal_code)!!, findViewById<TextInputEditText>(R.id.et_postal_code)!!)
        customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_city)!!, findViewById<TextInputEditText>(R.id.et_city)!!)
        customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_address)!!, findViewById<TextInputEditText>(R.id.et_address)!!)
        if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
            customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_street_fr)!!, findViewById<TextInputEditText>(R.id.et_street_fr)!!)
            customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_nr_fr)!!, findViewById<TextInputEditText>(R.id.et_house_number_fr)!!)
        } else {
            customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_nr)!!, findViewById<TextInputEditText>(R.id.et_house_number)!!)
            customHint.returnHintUpAndDown(findViewById<TextInputLayout>(R.id.input_layout_street)!!, findViewById<TextInputEditText>(R.id.et_street)!!)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The title is set through super, so any setTitle override in this class is bypassed.
        super.setTitle(getString(R.string.profile_change_address_title))
        // Hides the base toolbar's delete-cart action and logo, which do not apply to this screen.
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    /**
     * Returns true without inflating a menu, so the toolbar shows no menu items.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean = true
    /**
     * The button is disabled only through isClickable, so the same validity and change checks run
     * again before the update is sent. A click that gets through while data is invalid or
     * unchanged does nothing.
     */
    @OnClick(R.id.btn_next)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_fr") {
                if (areAllFieldsValidFr() && areDataChangesFr()) {
                    addressPresenter?.updateAddress()
                }
            } else {
                if (areAllFieldsValid() && areDataChanges()) {
                    addressPresenter?.updateAddress()
                }
            }
        }
    }

    /**
     * A negative index, such as -1 for a country that was not found, falls back to the first
     * entry. For example, selectCountry(-1) selects position 0. The second argument animates the
     * change.
     */
    override fun selectCountry(selectedCountry: Int) {
        findViewById<Spinner>(R.id.country_spinner)!!.setSelection(if (selectedCountry <= -1) 0 else selectedCountry, true)
    }

    /**
     * Getters return null only when the field has no Editable. Setters use setText, which fires
     * any watcher already attached in initUI, so filling the form revalidates it and recomputes
     * the button state.
     */
    override fun getFirstNameText(): String? = findViewById<TextInputEditText>(R.id.et_first_name)!!.text?.toString()
    override fun setFirstNameText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_first_name)!!.setText(text)
    }

    override fun getLastNameText(): String? = findViewById<TextInputEditText>(R.id.et_last_name)!!.text?.toString()
    override fun setLastNameText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_last_name)!!.setText(text)
    }

    /**
     * The default street and house-number pair, used when the marketplace is not FR.
     */
    override fun getStreetNameText(): String? = findViewById<TextInputEditText>(R.id.et_street)!!.text?.toString()
    override fun setStreetNameText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_street)!!.setText(text)
    }

    override fun getHouseNumberNameText(): String? = findViewById<TextInputEditText>(R.id.et_house_number)!!.text?.toString()
    override fun setHouseNumberNameText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_house_number)!!.setText(text)
    }

    /**
     * The FR street and house-number pair; these fields are visible only on the FR marketplace.
     */
    override fun getStreetNameFrText(): String? = findViewById<TextInputEditText>(R.id.et_street_fr)!!.text?.toString()
    override fun setStreetNameFrText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_street_fr)!!.setText(text)
    }

    override fun getHouseNumberNameFrText(): String? = findViewById<TextInputEditText>(R.id.et_house_number_fr)!!.text?.toString()
    override fun setHouseNumberNameFrText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_house_number_fr)!!.setText(text)
    }

    /**
     * For melrefen_uk a non-blank postcode is upper-cased with the default locale, so "sw1a 1aa"
     * becomes "SW1A 1AA". Blank or null text is returned unchanged.
     */
    override fun getPostalCodeText(): String? = findViewById<TextInputEditText>(R.id.et_postal_code)!!.text?.toString().let {
        // UK postcodes are returned in upper case
        if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk") {
            if (it != null && !it.isBlank()) {
                return@let it.uppercase(Locale.getDefault())
            }
        }
        return@let it
    }

    override fun setPostalCodeText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_postal_code)!!.setText(text)
    }

    override fun getCityNameText(): String? = findViewById<TextInputEditText>(R.id.et_city)!!.text?.toString()
    override fun setCityNameText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_city)!!.setText(text)
    }

    override fun getAdditionalDataText(): String? = findViewById<TextInputEditText>(R.id.et_address)!!.text?.toString()
    override fun setAdditionalDataText(text: String?) {
        findViewById<TextInputEditText>(R.id.et_address)!!.setText(text)
    }

    /**
     * The cast needs the selected item to be a String, so setAdapter must have supplied a list and
     * an item must be selected before this is called.
     */
    override fun getSelectedCountry(): String = findViewById<Spinner>(R.id.country_spinner)!!.selectedItem as String
    /**
     * Shows or removes the full-screen progress overlay; GONE also releases its layout space.
     */
    override fun showProgressLoader(isVisible: Boolean) {
        findViewById<RelativeLayout>(R.id.indeterminateProgressBar)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * A valid name clears the error text and collapses the error area. An invalid one shows the
     * generic invalid message.
     */
    override fun showFirstNameError() {
        if (isValidName(findViewById<TextInputEditText>(R.id.et_first_name)!!.text?.toString())) {
            findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.error = null
            findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.isErrorEnabled = false
        } else {
            findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.isErrorEnabled = true
            findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.error = getString(R.string.error_invalid)
        }
    }

    /**
     * The remaining error methods follow one pattern: an empty error string plus isErrorEnabled
     * false hides the message, and an invalid value shows the message and enables the error area.
     */
    override fun showLastNameError() {
        isValidName(findViewById<TextInputEditText>(R.id.et_last_name)!!.text?.toString()).let { isValid ->
            findViewById<TextInputLayout>(R.id.input_layout_last_name)!!.error = if (isValid) "" else getString(R.string.error_invalid)
            findViewById<TextInputLayout>(R.id.input_layout_last_name)!!.isErrorEnabled = !isValid
        }
    }

    /**
     * Uses a postcode-specific message instead of the generic one, since validity here depends on
     * the selected country.
     */
    override fun showPostalCodeError() {
        isValidPostalCode(findViewById<TextInputEditText>(R.id.et_postal_code)!!.text?.toString()).let { isValid ->
            findViewById<TextInputLayout>(R.id.input_layout_postal_code)!!.error = if (isValid) "" else getString(R.string.input_error_postcode)
            findViewById<TextInputLayout>(R.id.input_layout_postal_code)!!.isErrorEnabled = !isValid
        }
    }

    override fun showStreetError() {
        isValidName(findViewById<TextInputEditText>(R.id.et_street)!!.text?.toString()).let { isValid ->
            findViewById<TextInputLayout>(R.id.input_layout_street)!!.error = if (isValid) "" else getString(R.string.error_invalid)
            findViewById<TextInputLayout>(R.id.input_layout_street)!!.isErrorEnabled = !isValid
        }
    }

    override fun showStreetFrError() {
        isValidName(findViewById<TextInputEditText>(R.id.et_street_fr)!!.text?.toString()).let { isValid ->
            findViewById<TextInputLayout>(R.id.input_layout_street_fr)!!.error = if (isValid) "" else getString(R.string.error_invalid)
            findViewById<TextInputLayout>(R.id.input_layout_street_fr)!!.isErrorEnabled = !isValid
        }
    }

    override fun showHouseNumberError() {
        isValidHouseNumber(findViewById<TextInputEditText>(R.id.et_house_number)!!.text?.toString()).let { isValid ->
            findViewById<TextInputLayout>(R.id.input_layout_nr)!!.error = if (isValid) "" else getString(R.string.error_invalid)
            findViewById<TextInputLayout>(R.id.input_layout_nr)!!.isErrorEnabled = !isValid
        }
    }

    override fun showHouseNumberFrError() {
        isValidHouseNumber(findViewById<TextInputEditText>(R.id.et_house_number_fr)!!.text?.toString()).let { isValid ->
            findViewById<TextInputLayout>(R.id.input_layout_nr_fr)!!.error = if (isValid) "" else getString(R.string.error_invalid)
            findViewById<TextInputLayout>(R.id.input_layout_nr_fr)!!.isErrorEnabled = !isValid
        }
    }

    override fun showCityNameError() {
        isValidName(findViewById<TextInputEditText>(R.id.et_city)!!.text?.toString()).let { isValid ->
            findViewById<TextInputLayout>(R.id.input_layout_city)!!.error = if (isValid) "" else getString(R.string.error_invalid)
            findViewById<TextInputLayout>(R.id.input_layout_city)!!.isErrorEnabled = !isValid
        }
    }

    /**
     * Elvis binds tighter than >, so the test is (trimmed length or 0) > 1. For example, " a "
     * trims to 1 character and fails, "Al" passes with 2, and null counts as 0 and fails.
     */
    override fun isValidName(name: String?): Boolean = name?.trim()?.length ?: 0 > 1
    /**
     * Blank input is rejected before the presenter is asked. The trimmed code and the spinner
     * position go to isZipValid, so "  10115 " is checked as "10115". Without a presenter the
     * result is false.
     */
    override fun isValidPostalCode(postalCode: String?): Boolean {
        if (postalCode == null || postalCode.trim().isNullOrEmpty()) {
            return false
        }
        return addressPresenter?.isZipValid(postalCode.trim(), findViewById<Spinner>(R.id.country_spinner)!!.selectedItemPosition) ?: false
    }

    /**
     * Any non-blank text passes, so "0" or "12b" is accepted, while "   " or null is rejected.
     */
    override fun isValidHouseNumber(houseNumber: String?): Boolean {
        return !(houseNumber == null || houseNumber.trim().isNullOrEmpty())
    }

    /**
     * Both conditions are needed: a complete address that matches the stored data keeps the button
     * disabled. areDataChanges runs only when the fields are valid, because && stops at the first
     * false.
     */
    override fun updateButtonStatus() {
        if (areAllFieldsValid() && areDataChanges()) {
            enableButton()
        } else {
            disableButton()
        }
    }

    override fun updateButtonStatusFr() {
        if (areAllFieldsValidFr() && areDataChangesFr()) {
            enableButton()
        } else {
            disableButton()
        }
    }

    /**
     * Reads the default street and house-number fields and passes them in the order the presenter
     * expects: street, then house number, then postal code and city. The presenter decides whether
     * anything differs.
     */
    private fun areDataChanges(): Boolean {
        val firstName = findViewById<TextInputEditText>(R.id.et_first_name)!!.text.toString()
        val lastName = findViewById<TextInputEditText>(R.id.et_last_name)!!.text.toString()
        val postalCode = findViewById<TextInputEditText>(R.id.et_postal_code)!!.text.toString()
        val city = findViewById<TextInputEditText>(R.id.et_city)!!.text.toString()
        val streetName = findViewById<TextInputEditText>(R.id.et_street)!!.text.toString()
        val additionalData = findViewById<TextInputEditText>(R.id.et_address)!!.text.toString()
        val houseNumConst = findViewById<TextInputEditText>(R.id.et_house_number)!!.text.toString()
        val selectedCountry = findViewById<Spinner>(R.id.country_spinner)!!.selectedItem as String
        return addressPresenter?.areDataChanges(
            firstName,
            lastName,
            streetName,
            houseNumConst,
            postalCode,
            city,
            selectedCountry.ifEmpty { "" },
            additionalData
        )!!
    }

    /**
     * Same as areDataChanges, but the FR street and house-number fields fill the same two argument
     * slots. The presenter therefore compares them against the same stored values.
     */
    private fun areDataChangesFr(): Boolean {
        val firstName = findViewById<TextInputEditText>(R.id.et_first_name)!!.text.toString()
        val lastName = findViewById<TextInputEditText>(R.id.et_last_name)!!.text.toString()
        val postalCode = findViewById<TextInputEditText>(R.id.et_postal_code)!!.text.toString()
        val city = findViewById<TextInputEditText>(R.id.et_city)!!.text.toString()
        val streetName = findViewById<TextInputEditText>(R.id.et_street_fr)!!.text.toString()
        val additionalData = findViewById<TextInputEditText>(R.id.et_address)!!.text.toString()
        val houseNumConst = findViewById<TextInputEditText>(R.id.et_house_number_fr)!!.text.toString()
        val selectedCountry = findViewById<Spinner>(R.id.country_spinner)!!.selectedItem as String
        return addressPresenter?.areDataChanges(
            firstName,
            lastName,
            streetName,
            houseNumConst,
            postalCode,
            city,
            selectedCountry.ifEmpty { "" },
            additionalData
        )!!
    }

    /**
     * The checks stop at the first failure, so the presenter's postal-code check runs only once
     * the first name, last name and city pass. City and street use the same two-character rule as
     * names.
     */
    private fun areAllFieldsValid(): Boolean {
        return isValidName(findViewById<TextInputEditText>(R.id.et_first_name)!!.text.toString())
                && isValidName(findViewById<TextInputEditText>(R.id.et_last_name)!!.text.toString())
                && isValidName(findViewById<TextInputEditText>(R.id.et_city)!!.text.toString())
                && isValidPostalCode(findViewById<TextInputEditText>(R.id.et_postal_code)!!.text.toString())
                && isValidName(findViewById<TextInputEditText>(R.id.et_street)!!.text.toString())
                && isValidHouseNumber(findViewById<TextInputEditText>(R.id.et_house_number)!!.text.toString())
    }

    /**
     * Checks the same fields in the same order as areAllFieldsValid, but reads the FR street and
     * house-number fields.
     */
    private fun areAllFieldsValidFr(): Boolean {
        return isValidName(findViewById<TextInputEditText>(R.id.et_first_name)!!.text.toString())
                && isValidName(findViewById<TextInputEditText>(R.id.et_last_name)!!.text.toString())
                && isValidName(findViewById<TextInputEditText>(R.id.et_city)!!.text.toString())
                && isValidPostalCode(findViewById<TextInputEditText>(R.id.et_postal_code)!!.text.toString())
                && isValidName(findViewById<TextInputEditText>(R.id.et_street_fr)!!.text.toString())
                && isValidHouseNumber(findViewById<TextInputEditText>(R.id.et_house_number_fr)!!.text.toString())
    }

    /**
     * The button is switched by background drawable and isClickable; isEnabled is never changed
     * here, which is why onClick checks the data again.
     */
    override fun enableButton() {
        findViewById<Button>(R.id.btn_next)!!.background = ResourcesUtil.getDrawableById(R.drawable.orange_rectangle)
        findViewById<Button>(R.id.btn_next)!!.isClickable = true
    }

    private fun disableButton() {
        findViewById<Button>(R.id.btn_next)!!.background = ResourcesUtil.getDrawableById(R.drawable.gray_rectangle)
        findViewById<Button>(R.id.btn_next)!!.isClickable = false
    }

    /**
     * Shown through the application context, so the toast can outlive this activity as it
     * finishes.
     */
    override fun showUpdateConfirmationToast() {
        Toast.makeText(App.getContext(), getString(R.string.data_updated), Toast.LENGTH_SHORT).show()
    }

    /**
     * A result is set only when the presenter says the screen was opened for one. On success the
     * address goes back under "address_data_key" with RESULT_OK; otherwise RESULT_CANCELED carries
     * no data. finish runs in both cases.
     */
    override fun finishActivity(addressUserData: Address?, isSuccess: Boolean) {
        if (addressPresenter?.isForResult == true) {
            if (isSuccess) {
                val intent = Intent()
                intent.putExtra("address_data_key", addressUserData)
                setResult(RESULT_OK, intent)
            } else {
                setResult(RESULT_CANCELED, null)
            }
        }
        finish()
    }

    /**
     * Country display names come from string resources so that the presenter can match them
     * against spinner entries in the current language.
     */
    override fun getUKCountryName() = getString(R.string.united_kingdom)
    override fun getDECountryName() = getString(R.string.germany)
    override fun getFRCountryName() = getString(R.string.france)
    override fun getATCountryName() = getString(R.string.country_austria)

    /**
     * A null list leaves any earlier adapter in place rather than clearing the spinner.
     */
    override fun setAdapter(countries: List<String?>?) {
        if (countries != null) {
            findViewById<Spinner>(R.id.country_spinner)!!.adapter = CountriesSpinnerAdapter(countries)
        }
    }

    /**
     * The message text comes from the presenter, which builds it from the market_place_changed
     * resource string. The dialog's listener routes both OK and dismissal to onMarketChanged.
     */
    override fun showMarketPlaceChangeMessage(marketPlaceSubString: String?) {
        val marketPlaceSubStringGet = getString(R.string.market_place_changed)
        val marketPlaceMessage = addressPresenter?.getMarketPlaceChangeMessage(marketPlaceSubStringGet).toString()
        errorGeneralDialog = GeneralDialog.getOneButtonDialogInstance(
            getString(R.string.alert_headline),
            marketPlaceMessage,
            getString(R.string.ok)
        )
        errorGeneralDialog?.setListener(marketPlaceDialogListener)
        errorGeneralDialog?.show(fragmentManager, "error_dialog")
    }

    /**
     * Confirms the update and finishes as a success, returning the presenter's address, so a
     * caller that waits for a result receives the saved data.
     */
    private fun onMarketChanged() {
        errorGeneralDialog?.dismiss()
        showUpdateConfirmationToast()
        finishActivity(addressPresenter?.addressUserData, true)
    }

    /**
     * GONE removes the spinner from the layout entirely rather than just disabling it.
     */
    override fun enableCountrySpinner(enable: Boolean) {
        findViewById<Spinner>(R.id.country_spinner)!!.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * A new dialog is created for each error and shown under the same "error_dialog" tag as the
     * marketplace dialog.
     */
    override fun showErrorDialog(message: String?, isOneButtonVisible: Boolean) {
        GeneralDialog.getErrorDialogInstance(message, isOneButtonVisible)
            .show(fragmentManager, "error_dialog")
    }

    override fun showDataUpdatedToast() {
        Toast.makeText(App.getContext(), getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

    /**
     * Launchers put the address under "user_data_address" and, when given, the country flag under
     * "ENABLE_COUNTRY_SELECTION". Whatever reads these extras must use the same keys.
     */
    companion object {
        @JvmStatic
        fun openAddressDataActivity(activity: Activity, address: Address?) {
            val intent = Intent(activity, EditAddressActivity::class.java)
            intent.putExtra("user_data_address", address)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openAddressDataActivity(activity: Activity, address: Address?, enableCountrySpinner: Boolean) {
            val intent = Intent(activity, EditAddressActivity::class.java)
            intent.putExtra("user_data_address", address)
            intent.putExtra("ENABLE_COUNTRY_SELECTION", enableCountrySpinner)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun openAddressDataActivityForResult(activity: Activity, address: Address?, isForResult: Boolean, enableCountrySpinner: Boolean) {
            val intent = Intent(activity, EditAddressActivity::class.java)
            intent.putExtra("user_data_address", address)
            intent.putExtra("for_result_key", true)
            intent.putExtra("ENABLE_COUNTRY_SELECTION", enableCountrySpinner)
            activity.startActivityForResult(intent, 21)
        }

        /**
         * Same extras and request code as the four-argument result launcher above.
         */
        @JvmStatic
        fun openAddressDataActivityForResult(activity: Activity, address: Address?, enableCountrySpinner: Boolean) {
            val intent = Intent(activity, EditAddressActivity::class.java)
            intent.putExtra("user_data_address", address)
            intent.putExtra("for_result_key", true)
            intent.putExtra("ENABLE_COUNTRY_SELECTION", enableCountrySpinner)
            activity.startActivityForResult(intent, 21)
        }
    }
}
