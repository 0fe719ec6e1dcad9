/*
 * Drives the profile screen where a user edits first name, last name and gender, acting as the
 * passive view for NamePresenter. Text watchers and the gender radio group set three validity
 * flags, and each text change recomputes whether the update button looks and acts as clickable.
 * The presenter prefills the fields through the setters after init, reads them back through the
 * getters when the button is pressed, and drives progress, the error dialog, the toast and
 * finishing. openNameActivity opens the screen and puts the UserData under the key the presenter
 * reads.
 */
package de.melrefen.ui.component.profile.name

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Toast
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.ResourcesUtil
import javax.inject.Inject

class NameActivity : BaseActivity(), NameContract.View {

    /**
     * Injected by initializeDagger; it stays null if the main component is missing.
     */
    @Inject
    @JvmField
    var namePresenter: NamePresenter? = null

    override val layoutId: Int
        get() = R.layout.name_activity

    /**
     * Validity flags combined by isAllFieldsValid. The name flags start false and change only in
     * showFirstNameError and showLastNameError, while init sets the gender flag true because it
     * preselects male.
     */
    private var isFirstNameValid: Boolean = false
    private var isLastNameValid: Boolean = false
    private var isGenderValid: Boolean = false

    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // Attaches this activity as the presenter's view before handing it to the base class as
        // presenter; without injection both stay unset.
        if (namePresenter != null) {
            namePresenter!!.view = this
        }
        presenter = namePresenter
    }

    override fun onGenderChange() {
        val radioGroup = findViewById<RadioGroup>(R.id.rg_gender)!!
        // Any change of the checked button clears the gender error and recomputes the flag from
        // both buttons, so with neither checked it becomes false.
        radioGroup.setOnCheckedChangeListener { _, _ ->
            (findViewById<TextInputLayout>(R.id.radio_textInputLayout))!!.error = null
            (findViewById<TextInputLayout>(R.id.radio_textInputLayout))!!.isErrorEnabled = false
            isGenderValid = (findViewById<RadioButton>(R.id.rb_male))!!.isChecked || (findViewById<RadioButton>(R.id.rb_female))!!.isChecked

        }
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(getString(R.string.name_edit_screen_title))
        // Hides the base toolbar's deleteAllCart view and the logo on this screen.
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun init() {
        // The button starts grey and unclickable; it changes when a watcher callback recomputes
        // isAllFieldsValid.
        enableButton(false)

        val etFirstName = findViewById<TextInputEditText>(R.id.et_first_name)!!
        val layoutFirstName = findViewById<TextInputLayout>(R.id.input_layout_first_name)
        // Each field gets its own watcher, bound to its TextInputLayout and to the matching
        // validator object below.
        val firstNameTextWatcher = CustomTextWatcher(layoutFirstName!!, validatorFirstNameEditText)
        etFirstName.addTextChangedListener(firstNameTextWatcher)

        val etLastName = findViewById<TextInputEditText>(R.id.et_last_name)!!
        val layoutLastName = findViewById<TextInputLayout>(R.id.input_layout_last_name)
        val lastNameTextWatcher = CustomTextWatcher(layoutLastName!!, validatorLastNameEditText)
        etLastName.addTextChangedListener(lastNameTextWatcher)

        // Male is preselected, so the gender flag can be set true directly; the presenter may
        // override the choice afterwards from the loaded UserData.
        selectMaleGender()
        isGenderValid = true
    }

    /**
     * Validator for the first name: it updates that field's error and flag, then sets the button
     * from all three flags, so one invalid field keeps it grey.
     */
    private val validatorFirstNameEditText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            showFirstNameError(editable)
            enableButton(isAllFieldsValid())
        }

    }

    /**
     * Same flow as the first-name validator, for the last name.
     */
    private val validatorLastNameEditText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            showLastNameError(editable)
            enableButton(isAllFieldsValid())
        }
    }

    override fun showLastNameError(input: String?) {
        // Null, empty or whitespace-only text is invalid. For example, "  " gives false and shows
        // the error_invalid message, while "A" clears it.
        isLastNameValid = !(input == null || input.isBlank())

        if (isLastNameValid) {
            findViewById<TextInputLayout>(R.id.input_layout_last_name)!!.error = null

        } else {
            findViewById<TextInputLayout>(R.id.input_layout_last_name)!!.error = getString(R.string.error_invalid)
        }
        // The error area is enabled only while the field is invalid.
        findViewById<TextInputLayout>(R.id.input_layout_last_name)!!.isErrorEnabled = !isLastNameValid
    }

    override fun showFirstNameError(input: String?) {
        isFirstNameValid = !(input == null || input.isBlank())

        if (isFirstNameValid) {
            findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.error = null

        } else {
            findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.error = getString(R.string.error_invalid)
            // Unlike the last-name field, an invalid first name also turns the floating hint back
            // on.
            findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.isHintEnabled = true
        }
        findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.isErrorEnabled = !isFirstNameValid
    }

    override fun showGenderError() {
        // Valid when either radio button is checked; with neither checked, the error_invalid
        // message is shown under the group's layout.
        isGenderValid = (findViewById<RadioButton>(R.id.rb_male))!!.isChecked || (findViewById<RadioButton>(R.id.rb_female))!!.isChecked
        if (isGenderValid) {
            findViewById<TextInputLayout>(R.id.radio_textInputLayout)!!.error = null

        } else {
            findViewById<TextInputLayout>(R.id.radio_textInputLayout)!!.error = getString(R.string.error_invalid)
        }
        findViewById<TextInputLayout>(R.id.radio_textInputLayout)!!.isErrorEnabled = !isGenderValid
    }

    override fun getFirstName(): String? {
        // Returns the text as typed, untrimmed; validation uses isBlank, so surrounding spaces are
        // passed on to the presenter.
        return findViewById<TextInputEditText>(R.id.et_first_name)!!.getText()?.toString()
    }

    override fun setFirstName(firstName: String?) {
        // setText fires the watcher added in init, so prefilled names also go through validation;
        // the presenter calls init before these setters.
        findViewById<TextInputEditText>(R.id.et_first_name)!!.setText(firstName)
    }

    override fun getLastName(): String? {
        return findViewById<TextInputEditText>(R.id.et_last_name)!!.getText()?.toString()
    }

    override fun setLastName(lastName: String?) {
        findViewById<TextInputEditText>(R.id.et_last_name)!!.setText(lastName)
    }

    override fun getGender(): String? {
        // Maps the checked button id to the RegistrationData constants. With no button checked, or
        // any other id, the result is null, which the presenter treats as a missing gender.
        when (findViewById<RadioGroup>(R.id.rg_gender)!!.checkedRadioButtonId) {
            R.id.rb_female -> return RegistrationData.FEMALE_GENDER

            R.id.rb_male -> return RegistrationData.MALE_GENDER

            else -> return null
        }
    }

    override fun isAllFieldsValid(): Boolean {
        // All three flags must be true; they reflect the last validation run, not a fresh read of
        // the fields.
        return isFirstNameValid && isLastNameValid && isGenderValid
    }

    override fun finishActivity() {
        finish()
    }

    override fun selectMaleGender() {
        findViewById<RadioButton>(R.id.rb_male)!!.isChecked = true
        // performClick on an already checked radio button keeps it checked; the other button is
        // then unchecked explicitly.
        findViewById<RadioButton>(R.id.rb_male)!!.performClick()
        findViewById<RadioButton>(R.id.rb_female)!!.isChecked = false
    }

    override fun selectFemaleGender() {
        findViewById<RadioButton>(R.id.rb_female)!!.isChecked = true
        findViewById<RadioButton>(R.id.rb_female)!!.performClick()
        findViewById<RadioButton>(R.id.rb_male)!!.isChecked = false
    }

    override fun clearGenderSelection() {
        findViewById<RadioButton>(R.id.rb_female)!!.isChecked = false
        findViewById<RadioButton>(R.id.rb_male)!!.isChecked = false
        // Both buttons are unchecked and the flag is reset, so an update press goes to the error
        // branch until a gender is picked.
        isGenderValid = false
    }

    override fun showProgress(show: Boolean) {
        findViewById<RelativeLayout>(R.id.indeterminateProgressBar)!!.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Toggles only clickability and the background drawable, orange when enabled and grey when
     * disabled; the view's enabled state is left unchanged.
     */
    override fun enableButton(enable: Boolean) {
        if (enable) {
            findViewById<Button>(R.id.btn_update)!!.isClickable = true
            findViewById<Button>(R.id.btn_update)!!.background = ResourcesUtil.getDrawableById(R.drawable.orange_rectangle)
        } else {
            findViewById<Button>(R.id.btn_update)!!.isClickable = false
            findViewById<Button>(R.id.btn_update)!!.background = ResourcesUtil.getDrawableById(R.drawable.gray_rectangle)
        }
    }

    override fun showErrorDialog(error: String?, isUnauthorized: Boolean) {
        // The message text and isUnauthorized are passed to the dialog factory, and the dialog is
        // shown under the tag "error_dialog".
        GeneralDialog.getErrorDialogInstance(error, isUnauthorized).show(fragmentManager, "error_dialog")
    }

    override fun showDataUpdatedToast() {
        // Built on App.context, so the toast is not tied to this activity, which the presenter
        // finishes right after it.
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

    @OnClick(R.id.btn_update)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_update -> namePresenter?.onNextClicked()
        }
    }

    companion object {

        @JvmStatic
        fun openNameActivity(userData: UserData?, activity: Activity) {
            val intent = Intent(activity, NameActivity::class.java)
            intent.putExtra("user_data_name", userData)
            activity.startActivity(intent)
        }
    }
}
