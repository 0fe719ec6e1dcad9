/*
 * Collects and checks bank details during checkout. It shows either a UK form (holder, account
 * number, sort code) or an EU form (holder, IBAN, with an optional camera scanner). Each field
 * gets a CustomTextWatcher whose validator sets or clears that field's error and then recomputes
 * the submit button state. The button becomes usable only when the presenter reports changed data
 * and the marketplace-specific rules pass. The injected BankDataPresenter is linked in
 * initializePresenter, asked to load the account in onActivityCreated, called again on submit, and
 * calls back into the View methods below.
 */
package de.melrefen.ui.component.checkout.updateBankData

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import butterknife.OnClick

import com.google.android.material.textfield.TextInputLayout

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.tracking.FirebaseABConfig
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseFragment
import de.melrefen.ui.component.checkout.CheckoutInteractor
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.profile.editBank.iban.IbanScannerActivity
import de.melrefen.ui.views.CustomHint
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.RegexUtils
import de.melrefen.utils.ResourcesUtil
import de.melrefen.utils.Utils

import android.widget.Button
import android.widget.RelativeLayout
import com.google.android.material.textfield.TextInputEditText
import de.melrefen.ui.views.RobotoBoldTextView

import javax.inject.Inject

/**
 * Checkout step where the user enters the bank data.
 */
class  BankDataCheckoutFragment : BaseFragment() ,BankDataContract.View{

    /**
     * Each of these getters runs findViewById on every access through requireView(), so it throws
     * if used before onCreateView returns or after the view is destroyed.
     */
    private val et_bank_holder_name get() = requireView().findViewById<TextInputEditText>(R.id.et_bank_holder_name)!!
    private val et_bank_account_number get() = requireView().findViewById<TextInputEditText>(R.id.et_bank_account_number)!!
    private val et_sort_code get() = requireView().findViewById<TextInputEditText>(R.id.et_sort_code)!!
    private val input_layout_holder_name get() = requireView().findViewById<TextInputLayout>(R.id.input_layout_holder_name)!!
    private val input_layout_bank_account_number get() = requireView().findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!
    private val input_layout_sort_code get() = requireView().findViewById<TextInputLayout>(R.id.input_layout_sort_code)!!
    private val iban_feature_text get() = requireView().findViewById<RobotoBoldTextView>(R.id.iban_feature_text)!!
    private val indeterminateProgressBar get() = requireView().findViewById<RelativeLayout>(R.id.indeterminate_progress_bar)!!
    private val btn_add_bank_data get() = requireView().findViewById<Button>(R.id.btn_add_bank_data)!!

    /**
     * The getter never yields null because it calls toString() on the field text;
     * enableAddUpdateButton() relies on this when it applies !! to all three values.
     */
    override var holderName: String?
        get() = et_bank_holder_name.text.toString()
        set(holderName) {
      et_bank_holder_name.setText(holderName)
    }

    override var bankAccount: String?
        get() = et_bank_account_number.text.toString()
        set(bankAccount) {
        et_bank_account_number.setText(bankAccount)
    }

    override var sortCode: String?
        get() = et_sort_code.text.toString()
        set(sortCode) {
        et_sort_code.setText(sortCode)
    }

    override val layoutId :Int  =  R.layout.bank_account_fragment
    private  val customHint: CustomHint = CustomHint()

    /**
     * Filled in onCreateView by casting the host activity; the cast throws if a non-null activity
     * does not implement the interactor.
     */
    private var  checkoutFragmentInteractor: CheckoutInteractor.FragmentInteractor? = null
    /**
     * Set by Dagger in initializeDagger() and handed to the base class in initializePresenter();
     * every presenter call here is null-safe, so a missing presenter turns validation results into
     * false.
     */
    @JvmField
    @Inject
    var bankDataPresenter: BankDataPresenter? =null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bankDataPresenter?.initBankAccount()
    }

    override fun initializeDagger() {
        (activity?.application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        presenter = bankDataPresenter
        bankDataPresenter?.view = this
    }

    fun initUI() {
        customHint.returnHintUpAndDown(this.input_layout_holder_name,et_bank_holder_name)
        customHint.returnHintUpAndDown(this.input_layout_bank_account_number,et_bank_account_number)
        input_layout_bank_account_number.hint=   getString(R.string.bank_account_number)
        customHint.returnHintUpAndDown(this.input_layout_sort_code,et_sort_code)
    }

    companion object {
        @JvmStatic
        fun getInstance()= BankDataCheckoutFragment()
    }

   /**
    * Logs the checkout step each time the view is created, so returning to this step logs it
    * again.
    */
   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logFirebaseEvent()
        checkoutFragmentInteractor = (activity as CheckoutInteractor.FragmentInteractor?)
        return super.onCreateView(inflater, container, savedInstanceState)

    }


    override fun onResume() {
        super.onResume()
        if (fragmentInteractor != null)
             checkoutFragmentInteractor?.setIndicatorToBankData()
    }

    /**
     * UK variant: the account number is capped at 8 characters and the sort code field is shown
     * with its own validator.
     */
    override fun initUKUI() {
        init(8)
        input_layout_bank_account_number.hint=  getString(R.string.bank_account_number)
        et_sort_code.addTextChangedListener(CustomTextWatcher(input_layout_sort_code,validateSortCode))
        input_layout_sort_code.visibility= View.VISIBLE
    }


    /**
     * EU variant: the same field holds an IBAN capped at 40 characters, and the sort code is
     * hidden so isEUFieldsValid() never reads it.
     */
    override fun initEUUI() {
        init(40)
        input_layout_bank_account_number.hint = getString(R.string.iban)
        input_layout_sort_code.visibility = View.GONE
        // Falls back to true when no remote config instance exists, so the scanner icon shows by
        // default; otherwise the remote flag decides.
        val firebaseRemoteConfig = FirebaseABConfig.getInstance().firebaseRemoteConfig?.getBoolean("show_iban_scanner") ?: true
        if (firebaseRemoteConfig) {
            iban_feature_text.visibility = View.VISIBLE
            input_layout_bank_account_number.endIconMode = TextInputLayout.END_ICON_CUSTOM
            input_layout_bank_account_number.setEndIconDrawable(R.drawable.ic_camera)
            input_layout_bank_account_number.setEndIconOnClickListener{
                // opens the IBAN scanner, its result arrives in onActivityResult with request code 20
                val intent = Intent(activity, IbanScannerActivity::class.java)
                startActivityForResult(intent, 20)
                FirebaseManager.getInstance().logIbanScanButtonClick()
                Log.e(javaClass.simpleName, "Click on camera icon")
            }
        }

    }

    /**
     * Setting the scanned text fires the account watcher, which validates the IBAN and refreshes
     * the button exactly as typing would.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 20 && resultCode == Activity.RESULT_OK) {
            val stringExtra = data?.getStringExtra("for_result_key")
            et_bank_account_number.setText(stringExtra)
            Log.e(javaClass.simpleName, "We have iban")
        }
    }


    /**
     * Each call adds new watchers rather than replacing old ones, while the length filter array is
     * replaced outright.
     */
    private  fun init(maxLengthOfEditText:Int){
        et_bank_holder_name.addTextChangedListener(CustomTextWatcher(input_layout_holder_name,validateHolder))
        input_layout_holder_name.visibility = View.VISIBLE
        input_layout_bank_account_number.visibility = View.VISIBLE
        et_bank_account_number.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLengthOfEditText))
        et_bank_account_number.addTextChangedListener(CustomTextWatcher(input_layout_bank_account_number,validateAccount))
    }

    /**
     * Empty counts as valid so an untouched field shows no error; whitespace only is invalid.
     * Example: "" gives valid, "  " gives invalid, "Ann" gives valid, and null gives invalid.
     */
    private val validateHolder  = object :  CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            val valid: Boolean = editable != null && (editable.isEmpty() || !editable.isBlank())
            validateEditText(valid, input_layout_holder_name)
        }
    }

    /**
     * Null or empty text counts as valid; any other text is valid only if the presenter accepts
     * it. If the presenter is null, the == true check makes non-empty input invalid.
     */
    private val validateAccount = object: CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            editable?.let {
                val isValidAccountNumber = bankDataPresenter?.isValidAccountNumber(editable) == true
                val valid = editable.isEmpty() || isValidAccountNumber
                validateEditText(valid,input_layout_bank_account_number)
            }?:validateEditText(true,input_layout_bank_account_number)

        }
    }

    /**
     * Example: "12345" or "12a456" gives an error, "123456" passes, and an empty field stays
     * error-free.
     */
    private val validateSortCode = object :  CustomTextWatcher.ObserveText {
        override fun  observeIsTextIsValid(editable: String?) {
            editable?.let {
                val valid = editable.isEmpty() || RegexUtils.isMatchPattern(editable, "^[0-9]{6}$")
                validateEditText(valid,input_layout_sort_code) }
                    ?:validateEditText(true,input_layout_sort_code)
        }
    }

    /**
     * Runs after every keystroke in a watched field, so the button state always reflects the
     * latest text in all fields, not just the one that changed.
     */
    private fun validateEditText(isValid:Boolean, textInputLayout: TextInputLayout){
        if (isValid) textInputLayout.error = null  else  textInputLayout.error = getString(R.string.error_invalid)
        textInputLayout.isErrorEnabled= !isValid
        enableAddUpdateButton()

    }

    override fun showLoader(show: Boolean) {
        indeterminateProgressBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setUserName(name: String) {
        et_bank_holder_name.setText(name)
    }

    override fun showHolderName(show: Boolean) {
        input_layout_holder_name.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showErrorDialog(error: String?, isUnauthorized: Boolean) {
        GeneralDialog.getErrorDialogInstance(error, isUnauthorized).show(activity?.fragmentManager, "error_dialog")
    }

    /**
     * The button is made unclickable before the presenter call, so repeated taps cannot start a
     * second request. Only later enableAddUpdateButton calls, for example from further text
     * changes, make it clickable again.
     */
    @OnClick(R.id.btn_add_bank_data)
    fun onClick (view:View){

        if(view.id== R.id.btn_add_bank_data){
            enableAddUpdateButton(false)
            Utils.hideSoftKeyBoard(activity as Activity?)
            bankDataPresenter?.callRightAPI()
        }
    }


    override fun showToastMessage() {
        Toast.makeText(App.getContext(), getString(R.string.data_updated), Toast.LENGTH_LONG).show()
    }

    /**
     * Passes the shipping info held by the activity on to the summary step.
     */
    override fun gotoNextScreen() {
        checkoutFragmentInteractor?.navigateToSummaryFragment(checkoutFragmentInteractor?.getShippingInfo())
    }

    /**
     * Empty fields fail here even though the per-field validators treat empty as error-free. The
     * sort code must match the same six-digit pattern used while typing, and the account number is
     * matched against an 8-character letter-and-digit pattern.
     */
    override  fun isUKFieldsValid() =  et_sort_code.text.isNullOrEmpty().not()&&
            et_bank_account_number.text.isNullOrEmpty().not() &&
            et_bank_holder_name.text.isNullOrEmpty().not() &&
            RegexUtils.isMatchPattern(et_sort_code.text.toString(), "^[0-9]{6}$")&&
            RegexUtils.isMatchPattern(et_bank_account_number.text.toString(), "^[a-z,A-Z,0-9]{8}") &&
            et_bank_holder_name.text.toString().isNotEmpty()

   /**
    * The IBAN check is left to the presenter, the same one used by validateAccount; a null
    * presenter makes the whole result false.
    */
   override fun isEUFieldsValid()= et_bank_account_number.text != null &&
            et_bank_holder_name.text != null&&
            bankDataPresenter?.isValidAccountNumber(et_bank_account_number.text.toString())==true &&
            et_bank_holder_name.text.toString().isNotEmpty()

    /**
     * The button stays disabled when the presenter is null or reports that holder, account and
     * sort code match the stored data. Only modified data goes on to the field checks.
     */
    override fun enableAddUpdateButton() {
        bankDataPresenter?.run {
            if (isModified(holderName!!, bankAccount!!, sortCode!!)) {
                // Only the "melrefen_uk" marketplace is checked against the UK rules (sort code plus
                // account number); every other marketplace falls through to the EU/IBAN rules.
                if (MarketPlaceManager.getInstance().getCurrentMarketPlace().marketplaceName == "melrefen_uk")
                    enableAddUpdateButton(isUKFieldsValid())
                else enableAddUpdateButton(isEUFieldsValid())
                return
            }
        }
        enableAddUpdateButton(false)
    }

    /**
     * Changes only clickability and the orange or gray background; the button's enabled state is
     * left untouched.
     */
    override fun enableAddUpdateButton(enable: Boolean) {
        btn_add_bank_data.isClickable= enable
         btn_add_bank_data.background=  if (enable) ResourcesUtil.getDrawableById(R.drawable.orange_rectangle) else ResourcesUtil.getDrawableById(R.drawable.gray_rectangle)
    }

    private fun logFirebaseEvent() {
        FirebaseManager.getInstance().logCheckoutStepBankdata1C()
    }

 }
