/*
 * Lets the user change their email address and hand it to the presenter. Dagger injects
 * EditMailPresenter and initializePresenter links the two in both directions. The presenter's
 * initialize then fills the field and greys out the button. Each reported text change re-runs
 * validation and recomputes the button state. The button becomes active only for a well-formed
 * address that differs from the stored one. A click sends the field text to the presenter, which
 * reports progress, toasts, errors and finishing back through the view methods below.
 */
package de.melrefen.ui.component.profile.editMail

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import butterknife.OnClick
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.utils.Constants
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.RegexUtils
import de.melrefen.utils.ResourcesUtil
import javax.inject.Inject

class EditMailActivity : BaseActivity(), EditMailContract.View {

    @JvmField
    @Inject
    var editMailPresenter: EditMailPresenter? = null

    /**
     * Runs when CustomTextWatcher reports a change. It refreshes the field's error and then the
     * button state, and both read the current text through mail.
     */
    private val observeEmail: CustomTextWatcher.ObserveText = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(text: String?) {
            validateEmail()
            enableAddUpdateButton()
        }
    }

    override val layoutId: Int
        get() = R.layout.edit_email_activity

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(getString(R.string.email_edit_screen_title))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    /**
     * Read from the field on every access and never cached, so validation and comparison always
     * see the latest input.
     */
    override val mail: String
        get() = (findViewById<View>(R.id.et_e_mail) as TextInputEditText).text.toString()

    override fun showProgress(show: Boolean) {
        val parent = findViewById<View>(R.id.indeterminateProgressBar) as RelativeLayout
        parent.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun finishActivity() {
        finish()
    }

    override fun initializeDagger() {
        val application = application as App
        application.mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // Setting the view is required; otherwise the presenter's view?. calls, including the ones
        // in its response callbacks, would reach nothing.
        presenter = editMailPresenter
        editMailPresenter?.view = this
    }

    @OnClick(R.id.btn_edit_mail)
    fun onClick(view: View) {
        when (view.id) {
            // Invalid text is dropped here. The presenter also skips an address equal to the
            // stored one, ignoring case.
            R.id.btn_edit_mail -> if (isValidMail) editMailPresenter?.updateMailAddress(mail)
        }
    }

    override fun initUI() {
        val editTextMail = findViewById<View>(R.id.et_e_mail) as TextInputEditText
        val tilEmail = findViewById<View>(R.id.input_layout_e_mail) as TextInputLayout
        editTextMail.addTextChangedListener(CustomTextWatcher(tilEmail, observeEmail))
    }

    override fun setEmail(email: String?) {
        (findViewById<View>(R.id.et_e_mail) as TextInputEditText).setText(email)
    }

    /**
     * Sets or clears the error text and toggles isErrorEnabled, so the error area collapses again
     * once the address is valid.
     */
    private fun validateEmail() {
        if (isValidMail) {
            (findViewById<View>(R.id.input_layout_e_mail) as TextInputLayout).error = null
        } else {
            (findViewById<View>(R.id.input_layout_e_mail) as TextInputLayout).error = getString(R.string.error_invalid)
        }
        (findViewById<View>(R.id.input_layout_e_mail) as TextInputLayout).isErrorEnabled = !isValidMail
    }

    override fun enableAddUpdateButton() {
        var enableButton = false
        if (isValidMail) {
            // Case-sensitive comparison with unModifiedMail. That value is an empty string when
            // there is no user record or email, so any valid address then counts as changed.
            if (editMailPresenter?.unModifiedMail != mail) {
                enableButton = true
            }
        }
        enableUpdateBtn(enableButton)
    }

    /**
     * The empty check runs before the regex, so an empty field is invalid whatever the pattern
     * accepts.
     */
    private val isValidMail: Boolean
        get() = mail.isNotEmpty() && RegexUtils.isMatchPattern(mail,
                Constants.VALID_EMAIL_ADDRESS_REGEX)

    /**
     * Disabled state is expressed only through clickability and a gray background; isEnabled is
     * left untouched.
     */
    override fun enableUpdateBtn(setEnabled: Boolean) {
        if (setEnabled) {
            (findViewById<View>(R.id.btn_edit_mail) as Button).isClickable = true
            (findViewById<View>(R.id.btn_edit_mail) as Button).background = ResourcesUtil.getDrawableById(R.drawable.orange_rectangle)
        } else {
            (findViewById<View>(R.id.btn_edit_mail) as Button).isClickable = false
            (findViewById<View>(R.id.btn_edit_mail) as Button).background = ResourcesUtil.getDrawableById(R.drawable.gray_rectangle)
        }
    }

    override fun showErrorDialog(error: String?, isUnauthorized: Boolean) {
        // The unauthorized flag computed by the presenter is passed through to the dialog, shown
        // under the tag "error_dialog".
        GeneralDialog.getErrorDialogInstance(error, isUnauthorized).show(fragmentManager, "error_dialog")
    }

    /**
     * Shows the email_sent_toast text. The presenter calls this after a successful update, just
     * before finishing.
     */
    override fun showDataUpdatedToast() {
        Toast.makeText(App.context, getString(R.string.email_sent_toast), Toast.LENGTH_LONG).show()
    }

    override fun showToastMessage() {
        Toast.makeText(App.context, getString(R.string.data_updated), Toast.LENGTH_LONG).show()
    }

    companion object {
        @JvmStatic
        fun openEditMailActivity(userData: UserData?, activity: Activity) {
            val intent = Intent(activity, EditMailActivity::class.java)
            intent.putExtra("user_data_email", userData as Parcelable?)
            activity.startActivity(intent)
        }
    }
}
