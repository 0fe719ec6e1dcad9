/*
 * Runs the change-password screen: both text fields are checked on every edit, and the save
 * button's look and clickability follow that check. A click sends the request through the injected
 * PasswordPresenter. The base activity's hooks wire things in order: injection fills
 * passwordPresenter, initializePresenter links it both ways, and the presenter then calls initUI
 * and enableSaveBtn(false). Results come back through the PasswordInteractor.View methods, which
 * toggle the progress overlay, show a toast or error dialog, and close the screen.
 */
package de.melrefen.ui.component.profile.password

import android.app.Activity
import android.content.Intent
import android.view.Menu
import android.view.View
import android.widget.Toast
import butterknife.OnClick
import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.views.CustomHint
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.RegexUtils
import de.melrefen.utils.ResourcesUtil
import android.widget.Button
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject

public class PasswordActivity : BaseActivity(), PasswordInteractor.View {

    var customHint : CustomHint = CustomHint()

    @JvmField
    @Inject
    var passwordPresenter: PasswordPresenter? = null

    /**
     * Each access runs findViewById again instead of caching, and the !! throws
     * NullPointerException if read before the edit_password layout is in place.
     */
    private val et_old_password get() = findViewById<TextInputEditText>(R.id.et_old_password)!!
    private val et_new_password get() = findViewById<TextInputEditText>(R.id.et_new_password)!!
    private val input_layout_old_password get() = findViewById<TextInputLayout>(R.id.input_layout_old_password)!!
    private val input_layout_new_password get() = findViewById<TextInputLayout>(R.id.input_layout_new_password)!!
    private val btn_save get() = findViewById<Button>(R.id.btn_save)!!
    private val indeterminateProgressBar get() = findViewById<RelativeLayout>(R.id.indeterminate_progress_bar)!!

    override val oldPassword: String
        get() = et_old_password.text.toString()

    override val newPassword: String
        get() = et_new_password.text.toString()

    override fun initializeToolbar() {
        super.initializeToolbar()
        title = getString(R.string.password_edit_screen_title)
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun showProgress(show: Boolean) {
        indeterminateProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun finishActivity() {
        finish()
    }

    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // passwordPresenter is null until initializeDagger has injected it, so this must run after
        // injection; it fills the base class's presenter field and also sets the presenter's view.
        presenter = passwordPresenter
        passwordPresenter?.view = this
    }

    override val layoutId: Int
        get() = R.layout.edit_password

    @OnClick(R.id.btn_save)
    fun onClick(view: View) {
        when (view.id) {
            // The fields are checked again here rather than trusting the button's state; only the
            // new password text is passed, and the presenter reads both passwords back through the
            // view properties.
            R.id.btn_save -> if (areAllFieldsValid()) {
                passwordPresenter?.updatePassword(et_new_password.text.toString())
            }
        }
    }

    override fun initUI() {
        et_old_password.addTextChangedListener(CustomTextWatcher(input_layout_old_password, oldPasswordTextWatcher))
        et_new_password.addTextChangedListener(CustomTextWatcher(input_layout_new_password, newPasswordTextWatcher))

        customHint.returnHintUpAndDown(input_layout_old_password, et_old_password)
        customHint.returnHintUpAndDown(input_layout_new_password, et_new_password)


    }

    override fun updateSaveButtonStatus() {
        enableSaveBtn(areAllFieldsValid())
    }

    private fun areAllFieldsValid(): Boolean {
        val oldPassword = et_old_password.text.toString()
        val newPassword = et_new_password.text.toString()
        // Example: old "abc" with new "Passw0rd!" gives true; new "Passw0rd" fails for lacking a
        // special character, and a new password equal to the old one fails even when both are
        // otherwise valid.
        return (isOldPasswordValid(oldPassword)&&isNewPasswordValid(newPassword) && newPassword!=oldPassword)
    }

    private fun isOldPasswordValid(oldPassword: String): Boolean {
        return !oldPassword.isBlank()
    }

    // 8-64 characters with at least one digit, one lower-case letter, one upper-case letter and one special character
    private fun isNewPasswordValid(newPassword: String): Boolean {
        // Each (?=...) lookahead demands at least one character of its class somewhere in the
        // text; the blank check returns false before the regex runs for empty or whitespace-only
        // input.
        return !newPassword.isBlank() && RegexUtils.isMatchPatternCaseSensitive(newPassword,
                "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[\\.\\+\\*\\(\\)\\[\\]\\-\\\$\\|_@#\$%!\"\u00a7&/=\\?~':,;\u20ac\u00b0\\^<>{}`\u00b4]).{8,64}")
    }

    override fun showToastMessage() {
        Toast.makeText(App.getContext(), getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

    override fun showSamePassWordToastMessage() {
        Toast.makeText(App.getContext(), "The new password is the same as the old password." , Toast.LENGTH_LONG).show()
    }

    /**
     * Only clickability and the background drawable change; isEnabled is left as the layout set
     * it.
     */
    override fun enableSaveBtn(setEnabled: Boolean) {
        if (setEnabled) {
            btn_save.isClickable = true
            btn_save.background = ResourcesUtil.getDrawableById(R.drawable.orange_rectangle)
        } else {
            btn_save.isClickable = false
            btn_save.background = ResourcesUtil.getDrawableById(R.drawable.gray_rectangle)
        }
    }

    override fun showErrorDialog(error: String?, isUnauthorized:Boolean) {
        GeneralDialog.getErrorDialogInstance(error, isUnauthorized).show(fragmentManager, "error_dialog")
    }

    private val oldPasswordTextWatcher = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            val oldPassword = et_old_password.text.toString()
            if (isOldPasswordValid(oldPassword)) {
                input_layout_old_password.error = null
            } else {
                input_layout_old_password.error = getString(R.string.error_invalid)
                // This is set only in the failing branch; the valid branch clears the message text
                // but leaves isErrorEnabled as it was.
                input_layout_old_password.isErrorEnabled = !isOldPasswordValid(et_old_password.text.toString())
            }
            updateSaveButtonStatus()
        }
    }


    private val newPasswordTextWatcher = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            val newPassword = et_new_password.text.toString()
            if (isNewPasswordValid(newPassword)) {
                input_layout_new_password.error = null
            } else {
                input_layout_new_password.error = getString(R.string.error_invalid)
            }
            // Turns the error area off whenever the new password is valid and on otherwise, after
            // the message text above has been set.
            input_layout_new_password.isErrorEnabled = !isNewPasswordValid(et_new_password.text.toString())
            updateSaveButtonStatus()
        }

    }

    /**
     * Returns true without inflating a menu or calling super, so no option items are added for
     * this screen.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun openPasswordActivity(activity: Activity) {
            activity.startActivity(Intent(activity, PasswordActivity::class.java))
        }
    }
}
