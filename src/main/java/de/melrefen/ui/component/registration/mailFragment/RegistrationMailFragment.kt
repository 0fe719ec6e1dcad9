/*
 * Implements the e-mail registration screen as the view half of the contract, reading and
 * validating the e-mail, repeated e-mail and password fields directly from the layout. Each text
 * change runs a watcher that refreshes that field's error and re-enables or disables the register
 * button from isAllFieldValid. Dagger injects the presenter, and initializePresenter then links it
 * back to this fragment. A register click is handed to the presenter, which calls back for
 * progress, errors and navigation.
 */
package de.melrefen.ui.component.registration.mailFragment

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.text.method.LinkMovementMethod

import butterknife.OnClick

import com.google.android.material.snackbar.Snackbar

import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseFragment
import de.melrefen.ui.component.checkout.CheckoutActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.registration.RegistrationActivity
import de.melrefen.ui.component.registration.registrationSuccess.RegistrationSuccessActivity
import de.melrefen.ui.views.RobotoRegularTextView
import de.melrefen.utils.Constants
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.RegexUtils
import de.melrefen.utils.ResourcesUtil

import android.widget.Button
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import javax.inject.Inject

class RegistrationMailFragment : BaseFragment(), RegistrationMailContract.View {

    companion object {
        fun getInstance(): RegistrationMailFragment {
            val registrationMailFragment = RegistrationMailFragment()
            return registrationMailFragment
        }
    }

    @JvmField
    @Inject
    var registrationMailPresenter: RegistrationMailPresenter? = null

    override val layoutId = R.layout.registration_email_fragment

    /**
     * Each getter runs findViewById on every access and uses requireView, so touching any of these
     * before the view exists or after it is destroyed throws instead of returning null.
     */
    private val et_e_mail get() = requireView().findViewById<TextInputEditText>(R.id.et_e_mail)!!
    private val et_varified_e_mail get() = requireView().findViewById<TextInputEditText>(R.id.et_varified_e_mail)!!
    private val et_password get() = requireView().findViewById<TextInputEditText>(R.id.et_password)!!
    private val check_box_agreement get() = requireView().findViewById<CheckBox>(R.id.check_box_agreement)!!
    private val input_layout_e_mail get() = requireView().findViewById<TextInputLayout>(R.id.input_layout_e_mail)!!
    private val input_layout_varified_e_mail get() = requireView().findViewById<TextInputLayout>(R.id.input_layout_varified_e_mail)!!
    private val input_layout_password get() = requireView().findViewById<TextInputLayout>(R.id.input_layout_password)!!
    private val input_layout_agreement get() = requireView().findViewById<TextInputLayout>(R.id.input_layout_agreement)!!
    private val indeterminateProgressBar get() = requireView().findViewById<RelativeLayout>(R.id.indeterminate_progress_bar)!!
    private val btn_register get() = requireView().findViewById<Button>(R.id.btn_register)!!

    override fun getEmail() = et_e_mail.text?.toString()

    override fun setEmail(email: String?) {
        et_e_mail.setText(email)
    }

    override fun getVarifiedEmail() = et_varified_e_mail.text?.toString()

    override fun setVarifiedEmail(verifiedEmail: String?) {
        et_varified_e_mail.setText(verifiedEmail)
    }

    override fun getPassword() = et_password.text?.toString()

    override fun setPassword(password: String?) {
        et_password.setText(password)
    }

    override fun isEmailValid(): Boolean {
        return RegexUtils.isMatchPattern(getEmail() ?: "", Constants.VALID_EMAIL_ADDRESS_REGEX)
    }

    override fun isVerifyEmailValid(): Boolean {
       return et_varified_e_mail.text?.toString().run {
           this?.run {
               isNotBlank() && this == et_e_mail.text?.toString() &&
                       RegexUtils.isMatchPattern(this, Constants.VALID_EMAIL_ADDRESS_REGEX)
           } ?: false
       }
    }

    override fun isPasswordValid(): Boolean {
        // The pattern needs at least one digit, one lowercase letter, one uppercase letter and one
        // character from the listed symbol set, with a total length of 8 to 64 characters. A null
        // text yields false.
        return et_password.text?.toString()?.let {
            return@let RegexUtils.isMatchPatternCaseSensitive(
                it,
                "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[\\.\\+\\*\\(\\)\\[\\]\\-\\\$\\|_@#\$%!\"\u00a7&/=\\?~':,;\u20ac\u00b0\\^<>{}`\u00b4]).{8,64}"
            )
        } ?: false
    }

    /**
     * This is the agreement checkbox; showAgreementError relies on it, but it is not part of
     * isAllFieldValid.
     */
    override fun isNewsLetterChecked() = (check_box_agreement as CheckBox).isChecked

    private val observeMail = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            showEmailError()
            enableNextButton(isAllFieldValid())
        }
    }

    private val observeVerifyMail = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            showVarifiedEmailError()
            enableNextButton(isAllFieldValid())
        }
    }

    private val observePassword = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            showPasswordError()
            enableNextButton(isAllFieldValid())
        }
    }

    /**
     * Only the three text fields gate the button, and the checks stop at the first one that fails.
     */
    override fun isAllFieldValid(): Boolean {
        return isEmailValid() && isVerifyEmailValid() && isPasswordValid()
    }

    override fun initializeDagger() {
        (requireActivity().application as App).getMainComponent().run {
            this?.inject(this@RegistrationMailFragment)
        }
    }

    /**
     * Needs registrationMailPresenter already injected by initializeDagger; if it is still null,
     * the ?. skips setting the view and the base presenter becomes null.
     */
    override fun initializePresenter() {
        registrationMailPresenter?.run {
            view = this@RegistrationMailFragment
        }

        presenter = registrationMailPresenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = requireView().findViewById<RobotoRegularTextView>(R.id.check_box_text)!!
        message.setMovementMethod(LinkMovementMethod.getInstance())
        // Watchers are attached here, once the view exists, because the field getters need
        // requireView.
        addWatcher()
    }

    override fun init() {

    }

    /**
     * Method for all the watchers
     */
    private fun addWatcher() {
        et_e_mail.addTextChangedListener(
            CustomTextWatcher(
                input_layout_e_mail,
                observeMail
            )
        )
        et_password.addTextChangedListener(
            CustomTextWatcher(
                input_layout_password,
                observePassword
            )
        )
        et_varified_e_mail.addTextChangedListener(
            CustomTextWatcher(
                input_layout_varified_e_mail,
                observeVerifyMail
            )
        )
        // Turning off long-press on the repeat field removes the text selection menu, so the
        // address cannot be pasted in from the first field.
        et_varified_e_mail.isLongClickable = false
        // Any change to the checkbox clears a previously shown agreement error.
        check_box_agreement.setOnCheckedChangeListener { _, _ ->
            input_layout_agreement?.error = null
        }

        // The form starts empty, so the button starts disabled until the watchers find all fields
        // valid.
        enableNextButton(false)
    }

    /**
     * Does not refresh the repeated-email or agreement errors directly, although showEmailError
     * also updates the repeat field's mismatch message.
     */
    override fun showErrors() {
        showPasswordError()
        showEmailError()
    }

    override fun showEmailError() {
        if (isEmailValid()) {
            input_layout_e_mail.error = null
        } else {
            input_layout_e_mail.error = getString(R.string.error_invalid)
        }
        // The repeat field's error is updated here as well because editing the first e-mail can
        // create or remove a mismatch. This plain comparison also clears the error when both
        // fields are empty.
        if (et_varified_e_mail.text?.toString() == et_e_mail.text?.toString()) {
            input_layout_varified_e_mail.error = null
        } else {
            input_layout_varified_e_mail.error = getString(R.string.email_repeat_validation)
        }
    }

    override fun showVarifiedEmailError() {
        if (isVerifyEmailValid()) {
            input_layout_varified_e_mail.error = null
        } else {
            input_layout_varified_e_mail.error = getString(R.string.email_repeat_validation)
        }
    }

    override fun showPasswordError() {
        if (isPasswordValid()) {
            input_layout_password.error = null
        } else {
            input_layout_password.error = getString(R.string.error_invalid)
        }
    }

    override fun showAgreementError() {
        if (isNewsLetterChecked()) {
            input_layout_agreement.error = null
        } else {
            input_layout_agreement.error = getString(R.string.error_invalid)
        }
    }

    @OnClick(R.id.btn_register, R.id.layout_check_box)
    @JvmName("onClick\$app_productionDeRelease")
    internal fun onClick(view: View) {
        // The checkbox row toggles the box itself, which in turn fires the listener that clears
        // the agreement error.
        when (view.id) {
            R.id.btn_register -> {
                registrationMailPresenter?.onNextClicked()
            }

            R.id.layout_check_box -> {
                (check_box_agreement as CheckBox).run {
                    this.isChecked = !check_box_agreement.isChecked
                }
            }
        }
    }

    /**
     * Assumes the host is RegistrationActivity; the cast throws otherwise.
     */
    override fun navigateToCongratulationScreen() {
        val scenarioOrigin = (activity as RegistrationActivity).getScenarioName()
        // When registration started from checkout, the main screen is opened first and checkout is
        // reopened on top of it. Any other origin goes to the success screen with the origin name,
        // or an empty string if that name is null.
        if (scenarioOrigin == CheckoutActivity::class.java.name) {
            MainActivity.openMainActivity(activity, false, false, false)
            activity?.let { CheckoutActivity.openCheckoutActivity(it) }
        } else {
            RegistrationSuccessActivity.openRegistrationSuccessScreen(activity as RegistrationActivity, scenarioOrigin
                    ?: "")
        }
    }

    override fun showProgress(isVisible: Boolean) {
        indeterminateProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showRegistrationFail() {
        // view ?: requireView() throws if the fragment has no view at that point, rather than
        // showing the message without an anchor.
        Snackbar.make(
            view ?: requireView(),
            getString(R.string.registration_error_message),
            Snackbar.LENGTH_SHORT
        ).show()
    }

    override fun showErrorDialog(error: String, isUnauthorized: Boolean) {
        val generalDialog = GeneralDialog.getErrorDialogInstance(error, isUnauthorized)
        // Uses the activity's framework fragment manager with the tag "error_dialog".
        generalDialog.show(requireActivity().fragmentManager, "error_dialog")
    }

    override fun onResume() {
        super.onResume()
        // Re-checks the fields on every resume, since their contents may have been set or restored
        // while the fragment was not visible.
        enableNextButton(isAllFieldValid())
    }

    /**
     * Blocks clicks with isClickable and swaps the background drawable; the button's enabled state
     * is not changed.
     */
    override fun enableNextButton(enable: Boolean) {
        if (enable) {
            btn_register.isClickable = true
            btn_register.background = ResourcesUtil.getDrawableById(R.drawable.orange_btn)
        } else {
            btn_register.isClickable = false
            btn_register.background = ResourcesUtil.getDrawableById(R.drawable.gray_rectangle)
        }
    }
}
