/*
 * Runs the bank-data form and acts as the View for a presenter that Dagger injects and
 * initializePresenter wires in. Either initUKUI or initEUUI sets up the form: the UK variant caps
 * the account number at 8 characters and adds a 6-digit sort code, and the EU variant turns the
 * same field into an IBAN field capped at 40 and hides the sort code. Text watchers run validation
 * on each edit, which marks fields in error and recomputes whether the save button is clickable.
 * Pressing the button hands saving to the presenter, which reports back through the loader, error,
 * toast and finish callbacks. When remote config allows it, a camera icon launches an IBAN
 * scanner, and the scanned result is written into the account field.
 */
package de.melrefen.ui.component.profile.editBank

import android.app.Activity
import android.content.Intent
import android.text.InputFilter
import android.util.Log
import android.view.View
import android.widget.Toast
import butterknife.OnClick
import com.google.android.material.textfield.TextInputLayout
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.tracking.FirebaseABConfig
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.profile.editBank.iban.IbanScannerActivity
import de.melrefen.ui.views.CustomHint
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.RegexUtils
import de.melrefen.utils.ResourcesUtil
import de.melrefen.utils.Utils
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import javax.inject.Inject

class BankDataActivity : BaseActivity(), BankDataContract.View {

    @Inject
    @JvmField
    var bankDataPresenter: BankDataPresenter? = null

    /**
     * Shared helper that initializeToolbar applies to each input layout.
     */
    private val customHint = CustomHint()

    /**
     * Each view getter looks the view up again on every access and throws if the id is missing, so
     * these are usable only after the content view has been set.
     */
    private val input_layout_holder_name get() = findViewById<TextInputLayout>(R.id.input_layout_holder_name)!!
    private val input_layout_bank_account_number get() = findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!
    private val input_layout_sort_code get() = findViewById<TextInputLayout>(R.id.input_layout_sort_code)!!
    private val et_bank_holder_name get() = findViewById<TextInputEditText>(R.id.et_bank_holder_name)!!
    private val et_bank_account_number get() = findViewById<TextInputEditText>(R.id.et_bank_account_number)!!
    private val et_sort_code get() = findViewById<TextInputEditText>(R.id.et_sort_code)!!
    private val iban_feature get() = findViewById<TextView>(R.id.iban_feature)!!
    private val indeterminateProgressBar get() = findViewById<RelativeLayout>(R.id.indeterminate_progress_bar)!!
    private val btn_add_bank_data get() = findViewById<Button>(R.id.btn_add_bank_data)!!

    override val layoutId: Int get() = R.layout.bank_account

    /**
     * If mainComponent is null nothing is injected and bankDataPresenter stays null; every later
     * use reaches it through safe calls.
     */
    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // The view is handed to the presenter before the presenter is stored as the base
        // presenter, so the presenter can call back into this activity.
        bankDataPresenter?.view = this
        presenter = bankDataPresenter
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(getString(R.string.profile_edit_bank_data_title))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)

        customHint.returnHintUpAndDown(input_layout_holder_name, et_bank_holder_name)
        customHint.returnHintUpAndDown(input_layout_bank_account_number, et_bank_account_number)
        // Default hint for the account field; initEUUI later replaces it with the IBAN label.
        input_layout_bank_account_number.hint = getString(R.string.bank_account_number)
        customHint.returnHintUpAndDown(input_layout_sort_code, et_sort_code)
    }

    override fun initUKUI() {
        initView()
        // The sort code watcher is attached only in this variant, so sort code validation runs
        // only for the UK layout.
        et_bank_account_number.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(8))
        et_sort_code.addTextChangedListener(CustomTextWatcher(input_layout_sort_code, validateSortCode))
        input_layout_sort_code.visibility = View.VISIBLE
    }

    override fun initEUUI() {
        initView()
        // In the EU variant the same field holds an IBAN, so the cap is raised to 40 characters
        // and the hint is changed.
        et_bank_account_number.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(40))
        input_layout_bank_account_number.hint = getString(R.string.iban)
        input_layout_sort_code.visibility = View.GONE
    }

    private fun initView() {
        input_layout_bank_account_number.visibility = View.VISIBLE
        input_layout_holder_name.visibility = View.VISIBLE
        // The scanner is shown unless the remote flag turns it off; if remote config itself is
        // null, the default is to show it.
        val isIbanScannerFeatureEnabled = FirebaseABConfig.instance.firebaseRemoteConfig?.getBoolean("show_iban_scanner") ?: true
        if (isIbanScannerFeatureEnabled) {
            iban_feature.visibility = View.VISIBLE
            input_layout_bank_account_number.endIconMode = TextInputLayout.END_ICON_CUSTOM
            input_layout_bank_account_number.setEndIconDrawable(R.drawable.ic_camera)
            input_layout_bank_account_number.setEndIconOnClickListener {
                // The scanner's result comes back in onActivityResult under
                // IBAN_SCANNER_REQUEST_CODE.
                IbanScannerActivity.openIbanActivityForResult(this)
                FirebaseManager.instance.logIbanScanButtonClick()
                Log.e(javaClass.simpleName, "Click on camera icon")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful scan is used. setText fires the account watcher, so the scanned IBAN
        // is validated and the button state is refreshed as if the user had typed it.
        if (requestCode == IBAN_SCANNER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            val ibanResult = data?.getStringExtra("for_result_key")
            et_bank_account_number.setText(ibanResult)
            Log.e(javaClass.simpleName, "We have iban")
        }
    }

    /**
     * Here true means valid: the error is cleared, or set to the generic invalid text when false,
     * and then the save button is re-evaluated.
     */
    private fun validateEditText(enabled: Boolean, inputLayout: TextInputLayout) {
        if (enabled) {
            inputLayout.error = null
        } else {
            inputLayout.error = getString(R.string.error_invalid)
        }
        inputLayout.isErrorEnabled = !enabled
        enableAddUpdateButton()
    }

    /**
     * The flag has the opposite sense from validateEditText: true shows the error. This method
     * also leaves the button state alone.
     */
    private fun validateError(enabled: Boolean, inputLayout: TextInputLayout) {
        if (enabled) {
            inputLayout.error = getString(R.string.error_invalid)
        } else {
            inputLayout.error = null
        }
        inputLayout.isErrorEnabled = enabled
    }

    // Empty input is treated as valid so no error is shown before the user types
    private val validateName = object : CustomTextWatcher.ObserveText { override fun observeIsTextIsValid(editable: String?) = validateEditText(editable?.isEmpty() == true || (editable?.isNotBlank() == true), input_layout_holder_name) }

    /**
     * Null or empty text counts as valid, so no error shows before typing. Otherwise the presenter
     * decides, and a null presenter counts as invalid.
     */
    private val validateAccount = object : CustomTextWatcher.ObserveText { override fun observeIsTextIsValid(editable: String?) {
        editable?.let {
            val valid = bankDataPresenter?.isValidAccountNumber(it) ?: false
            validateEditText(it.isEmpty() || valid, input_layout_bank_account_number)
        } ?: validateEditText(true, input_layout_bank_account_number)
    } }

    private val validateSortCode = object : CustomTextWatcher.ObserveText { override fun observeIsTextIsValid(editable: String?) {
        editable?.let {
            // Requires exactly six digits: "123456" passes and "12-34-56" fails. Empty text passes
            // so no error shows on an untouched field.
            validateEditText(it.isEmpty() || RegexUtils.isMatchPattern(editable, "^[0-9]{6}$"), input_layout_sort_code)
        } ?: validateEditText(true, input_layout_sort_code)
    } }

    override fun showLoader(show: Boolean) {
        indeterminateProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showHolderName(show: Boolean) {
        input_layout_holder_name.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showBankAccount(show: Boolean) {
        input_layout_bank_account_number.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showSortCode(show: Boolean) {
        input_layout_sort_code.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showErrorDialog(error: String?, isUnauthorized: Boolean) {
        val errorDialog = GeneralDialog.getErrorDialogInstance(error, isUnauthorized)
        // Shown through the activity's fragmentManager with the tag "error_dialog".
        errorDialog.show(fragmentManager, "error_dialog")
    }

    override fun showToastMessage() {
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

    override fun initChecker() {
        // Only the holder name and account watchers are added here; initUKUI adds the sort code
        // watcher.
        et_bank_holder_name.addTextChangedListener(CustomTextWatcher(input_layout_holder_name, validateName))
        et_bank_account_number.addTextChangedListener(CustomTextWatcher(input_layout_bank_account_number, validateAccount))
    }

    override fun finishActivity(bankData: BankData?, isSuccess: Boolean) {
        // A result is set only when the presenter was opened for a result. On success the BankData
        // goes back under "bank_data_key"; otherwise the result is RESULT_CANCELED. The activity
        // finishes in either case.
        if (bankDataPresenter?.isForResult == true) {
            if (isSuccess) {
                val intent = Intent()
                intent.putExtra("bank_data_key", bankData)
                setResult(RESULT_OK, intent)
            } else {
                setResult(RESULT_CANCELED, null)
            }
        }
        finish()
    }

    companion object {

        /**
         * The same request code serves for launching the IBAN scanner and, through
         * openBankDataActivityForResult, for launching this screen.
         */
        private const val IBAN_SCANNER_REQUEST_CODE = 20

        @JvmStatic
        fun openBankDataActivity(activity: Activity) {
            activity.startActivity(Intent(activity, BankDataActivity::class.java))
        }

        @JvmStatic
        fun openBankDataActivityForResult(activity: Activity, isForResult: Boolean) {
            val openBankDataIntent = Intent(activity, BankDataActivity::class.java)
            openBankDataIntent.putExtra("for_result_key", true)
            activity.startActivityForResult(openBankDataIntent, IBAN_SCANNER_REQUEST_CODE)
        }
    }

    override fun isUKFieldsValid(): Boolean {
        // Needs a 6-digit sort code, a non-empty holder name and an account number whose first 8
        // characters match the allowed characters. The pattern has no end anchor, but the input
        // filter already caps the field at 8.
        return (et_sort_code.text != null
                && et_bank_account_number.text != null
                && et_bank_holder_name.text != null
                && RegexUtils.isMatchPattern(et_sort_code.text.toString(), "^[0-9]{6}$")
                && RegexUtils.isMatchPattern(et_bank_account_number.text.toString(), "^[a-z,A-Z,0-9]{8}")
                && et_bank_holder_name.text.toString().isNotEmpty())
    }

    override fun isEUFieldsValid(): Boolean {
        // EU rules need a non-empty holder name and an account number the presenter accepts. A
        // null presenter makes the check fail.
        return (!et_bank_account_number.text.isNullOrEmpty()
                && !et_bank_holder_name.text.isNullOrEmpty()
                && bankDataPresenter?.isValidAccountNumber(et_bank_account_number.text.toString()) == true
                && et_bank_holder_name.text.toString().isNotEmpty())
    }

    /**
     * The button is enabled only when the values differ from the presenter's state and pass the
     * rules for the current marketplace. Only "melrefen_uk" uses the UK rules.
     */
    override fun enableAddUpdateButton() {
        // Reads all three fields fresh from the views. In the EU variant the sort code field is
        // hidden, but its text is still passed to isModified.
        if (bankDataPresenter?.isModified(getHolderName(), getBankAccount(), getSortCode()) == true) {
            if (MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName == "melrefen_uk")
                enableAddUpdateButton(isUKFieldsValid())
            else
                enableAddUpdateButton(isEUFieldsValid())
        } else {
            enableAddUpdateButton(false)
        }
    }

    override fun enableAddUpdateButton(enable: Boolean) {
        // Only clickability and the background change, orange when enabled and gray otherwise;
        // isEnabled is not touched.
        btn_add_bank_data.isClickable = enable
        btn_add_bank_data.background = ResourcesUtil.getDrawableById(if (enable) R.drawable.orange_rectangle else R.drawable.gray_rectangle)
    }

    @OnClick(R.id.btn_add_bank_data)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_add_bank_data -> {
                // Clickability is switched off first so further taps are not taken while the
                // request runs; the watchers turn it back on when the text changes.
                enableAddUpdateButton(false)
                Utils.hideSoftKeyBoard(this)
                // The presenter performs the save and reports back through the View callbacks.
                bankDataPresenter?.callRightAPI()
            }
        }
    }

    /**
     * Getters return the raw text, which is "" for an empty field; the setters below accept null.
     */
    override fun getHolderName(): String = et_bank_holder_name.text.toString()

    override fun setHolderName(holderName: String?) {
        et_bank_holder_name.setText(holderName)
    }

    override fun getBankAccount(): String = et_bank_account_number.text.toString()

    override fun setBankAccount(bankAccount: String?) {
        et_bank_account_number.setText(bankAccount)
    }

    override fun getSortCode(): String = et_sort_code.text.toString()

    override fun setSortCode(sortCode: String?) {
        et_sort_code.setText(sortCode)
    }
}
