/*
 * Collects first name, last name and gender, validates them on every change and keeps the next
 * button's state in step with the result. initializeDagger injects the presenter and
 * initializePresenter links it to this view and to the base presenter field; onViewCreated asks
 * the presenter to set up the view and attaches text watchers. Each watcher, the gender listener
 * and onResume recompute isAllFailsValid and restyle the next button. On next, the presenter
 * decides; navigateToAddressFragment hands its registration data to the host activity. All view
 * accessors go through requireView, so they are only valid while the fragment has a view.
 */
package de.melrefen.ui.component.registration.nameFragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.registration.RegistrationData
import de.melrefen.ui.base.BaseFragment
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.registration.RegistrationContract
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.ResourcesUtil
import de.melrefen.utils.Utils

import javax.inject.Inject

/**
 * First registration step: first name, last name and gender. Its presenter keeps the data, the
 * hosting RegistrationActivity moves on to the address step.
 */
class RegistrationNameFragment : BaseFragment(), RegistrationNameContract.View {

    /**
     * Filled by the main component in initializeDagger; stays null if mainComponent is null, and
     * the ?. calls below then do nothing.
     */
    @JvmField
    @Inject
    var registrationNamePresenter: RegistrationNamePresenter? = null

    override val layoutId: Int
        get() = R.layout.registration_name_fragment

    override fun getFirstName(): String? =
        requireView().findViewById<TextInputEditText>(R.id.et_first_name)!!.text?.toString()

    override fun getLastName(): String? =
        requireView().findViewById<TextInputEditText>(R.id.et_last_name)!!.text?.toString()

    /**
     * Null while neither gender is checked.
     */
    override fun getGender(): String? =
        when (requireView().findViewById<RadioGroup>(R.id.rg_gender)!!.checkedRadioButtonId) {
            // RadioGroup reports -1 with nothing checked, which falls through to null.
            R.id.rb_female -> RegistrationData.FEMALE_GENDER
            R.id.rb_male -> RegistrationData.MALE_GENDER
            else -> null
        }

    /**
     * True only when both names contain a non-whitespace character and a gender is checked; for
     * example "Anna", "  ", female gives false because the last name is blank.
     */
    override val isAllFailsValid: Boolean
        get() = !getFirstName().isNullOrBlank() && !getLastName().isNullOrBlank() && getGender() != null

    override fun initializeDagger() {
        (requireActivity().application as App).mainComponent?.inject(this)
    }

    /**
     * Both assignments are null-safe: without injection, presenter is set to null.
     */
    override fun initializePresenter() {
        registrationNamePresenter?.view = this
        presenter = registrationNamePresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Watchers are added after initView, so text written into the fields during initView does
        // not pass through them; onResume then evaluates the button from the fields as they are.
        registrationNamePresenter?.initView()
        view.findViewById<TextInputEditText>(R.id.et_first_name)!!.addTextChangedListener(
            CustomTextWatcher(view.findViewById(R.id.inputLayout_first_name)!!, observeFirstName)
        )
        view.findViewById<TextInputEditText>(R.id.et_last_name)!!.addTextChangedListener(
            CustomTextWatcher(view.findViewById(R.id.inputLayout_last_name)!!, observeLastName)
        )
    }

    override fun onResume() {
        super.onResume()
        // Brings the button in line with the current fields each time the step comes back to the
        // front, whether or not a watcher ran.
        enableNextButton(isAllFailsValid)
    }

    private val observeFirstName = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            // A null text counts as empty and therefore shows the error.
            showFirstNameError(editable ?: "")
            enableNextButton(isAllFailsValid)
        }
    }

    private val observeLastName = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            showLastNameError(editable ?: "")
            enableNextButton(isAllFailsValid)
        }
    }

    override fun onGenderChange() {
        // The gender listener is only set when the presenter calls onGenderChange; before that,
        // checking a gender changes neither the error nor the button.
        requireView().findViewById<RadioGroup>(R.id.rg_gender)!!.setOnCheckedChangeListener { _, _ ->
            showGenderError()
            enableNextButton(isAllFailsValid)
        }
    }

    override fun showFirstNameError(message: String) {
        // A message with any non-blank character clears the error; blank or empty shows
        // R.string.error_invalid.
        showError(R.id.inputLayout_first_name, message.isNotBlank())
    }

    override fun showLastNameError(message: String) {
        showError(R.id.inputLayout_last_name, message.isNotBlank())
    }

    override fun showGenderError() {
        // Valid as soon as either radio button is checked.
        showError(R.id.radio_text_input_layout, getGender() != null)
    }

    private fun showError(inputLayoutId: Int, isValid: Boolean) {
        val inputLayout = requireView().findViewById<TextInputLayout>(inputLayoutId)!!
        inputLayout.error = if (isValid) null else getString(R.string.error_invalid)
        inputLayout.isErrorEnabled = !isValid
    }

    override fun clearGenderSelection() {
        requireView().findViewById<RadioGroup>(R.id.rg_gender)!!.clearCheck()
    }

    override fun selectFemaleGender() {
        requireView().findViewById<RadioButton>(R.id.rb_female)!!.isChecked = true
    }

    override fun selectMaleGender() {
        requireView().findViewById<RadioButton>(R.id.rb_male)!!.isChecked = true
    }

    /**
     * The name reaches the activity before the next step is built, because the address step gets
     * its arguments from the activity's registration data.
     */
    override fun navigateToAddressFragment() {
        // Throws ClassCastException if the host activity does not implement
        // RegistrationStatusChangeListener.
        val listener = requireActivity() as RegistrationContract.RegistrationStatusChangeListener
        // Throws if the presenter was never injected.
        listener.updateRegistrationData(registrationNamePresenter!!.registrationData)
        listener.navigateToAddressFragment()
    }

    override fun initAGB() {
        val gtc = getString(R.string.gtc)
        val privacy = getString(R.string.data_proection_regulations)
        val agbTextView = requireView().findViewById<TextView>(R.id.terms_and_condations_textview)!!
        // The format string receives the gtc text first and the privacy text second, and each Link
        // below matches its text inside the result, so both words must appear there unchanged.
        agbTextView.text = String.format(getString(R.string.terms_and_condations_registration), gtc, privacy)
        val gtcLink = Link(gtc)
            .setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
            .setBold(true)
            .setOnClickListener {
                // The marketplace is read at click time, so the page opened follows the
                // marketplace current at that moment, not when initAGB ran.
                StaticPagesActivity.openStaticPagesActivity(requireActivity(),
                    MarketPlaceManager.getInstance().currentMarketPlace.agb, getString(R.string.gtc_menu))
            }
        val privacyLink = Link(privacy)
            .setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
            .setBold(true)
            .setOnClickListener {
                StaticPagesActivity.openStaticPagesActivity(requireActivity(),
                    MarketPlaceManager.getInstance().currentMarketPlace.privacy, getString(R.string.data_security_menu))
            }
        LinkBuilder.on(agbTextView).addLink(gtcLink).addLink(privacyLink).build()
    }

    /**
     * Called from onResume, both name observers and the gender listener, so the button tracks
     * isAllFailsValid after every change.
     */
    override fun enableNextButton(value: Boolean) {
        val nextButton = requireView().findViewById<Button>(R.id.btn_next)!!
        nextButton.isClickable = value
        nextButton.background = ResourcesUtil.getDrawableById(if (value) R.drawable.orange_btn else R.drawable.gray_rectangle)
    }

    override fun setFirstName(name: String) {
        requireView().findViewById<TextInputEditText>(R.id.et_first_name)!!.setText(name)
    }

    override fun setLastName(name: String) {
        requireView().findViewById<TextInputEditText>(R.id.et_last_name)!!.setText(name)
    }

    override fun showErrorDialog(error: String, showLoginButton: Boolean) {
        GeneralDialog.getErrorDialogInstance(error, showLoginButton).show(requireActivity().fragmentManager, "error_dialog")
    }

    /**
     * Bound by RegistrationNameFragment_ViewBinding to the next button and the "go to login" row;
     * login is the screen that opened the registration, so leaving it goes back there.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                // The keyboard closes on every next tap, whatever the presenter then decides.
                Utils.hideSoftKeyBoard(requireActivity())
                registrationNamePresenter?.onNextClicked()
            }
            // Finishing removes the whole registration activity, not just this step.
            R.id.txt_goto_login -> requireActivity().finish()
        }
    }

    companion object {
        fun getInstance(): RegistrationNameFragment {
            return RegistrationNameFragment()
        }
    }
}
