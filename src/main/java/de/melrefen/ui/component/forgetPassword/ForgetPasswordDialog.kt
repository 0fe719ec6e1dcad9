/*
 * Shows a dialog where the user types an email address to request a password reset. A text watcher
 * checks the address against a regex on each edit, showing or clearing an error on the input
 * layout and switching the request button between clickable orange and unclickable gray. Tapping
 * the request button hands control to the injected presenter, which reads the address through
 * getMail and reports back through the View methods. Error reports and dismissal are forwarded to
 * an optional ProductDialogListener.
 */
package de.melrefen.ui.component.forgetPassword

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import butterknife.OnClick
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.ui.base.BaseDialogFragment
import de.melrefen.ui.views.CustomHint
import de.melrefen.utils.Constants
import de.melrefen.utils.CustomTextWatcher
import de.melrefen.utils.RegexUtils
import de.melrefen.utils.ResourcesUtil
import de.melrefen.databinding.ForgetPasswordDialogBinding
import javax.inject.Inject

class ForgetPasswordDialog : BaseDialogFragment(), ForgetPasswordInteractor.View {
    /**
     * Stays null until initializeDagger injects it, so every presenter call is null-safe.
     */
    @Inject
    @JvmField
    var forgetPasswordDialogPresenter: ForgetPasswordDialogPresenter? = null
    private var listener: ProductDialogListener? = null
    private var customHint = CustomHint()
    override val layoutId: Int = R.layout.forget_password_dialog
    /**
     * Rebinds the current root view on each access; view!! throws if the view has not been created
     * yet or has already been destroyed.
     */
    private val binding get() = ForgetPasswordDialogBinding.bind(view!!)

    /**
     * On each edit, sets the error text and enables or disables it from the same validity check,
     * then updates the request button to match.
     */
    private val observeEmail = object : CustomTextWatcher.ObserveText {
        override fun observeIsTextIsValid(editable: String?) {
            if (isValidMail())
                binding.inputLayoutRegisteredEMail.error = null
            else binding.inputLayoutRegisteredEMail.error = getString(R.string.error_invalid)
            binding.inputLayoutRegisteredEMail.isErrorEnabled = !isValidMail()
            enableAddUpdateButton()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initUI()
        // The button starts disabled because the field is empty, and an empty string is not
        // expected to match the email pattern.
        enableUpdateBtn(false)
    }

    override fun initUI() {
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        // Back presses and outside touches cannot close the dialog, so only cancel, dismissDialog
        // or a presenter result can close it.
        dialog.setCancelable(false)
        binding.etRegisteredEMail.addTextChangedListener(CustomTextWatcher(binding.inputLayoutRegisteredEMail, observeEmail))
        customHint.returnHintUpAndDown(binding.inputLayoutRegisteredEMail, binding.etRegisteredEMail)
    }

    override fun getMail(): String = binding.etRegisteredEMail.text.toString()

    /**
     * Throws if the bundle is null or has no "product" entry, because of the non-null assertion.
     */
    override fun getProductInfo(bundle: Bundle?): ProductInfo = bundle?.getParcelable<ProductInfo>("product")!!

    override fun showErrorDialog(error: String?) {
        listener?.onShowErrorDialog(error)
    }

    /**
     * Disabled buttons are made unclickable in enableUpdateBtn, so an invalid address never
     * reaches the presenter.
     */
    @OnClick(R.id.btn_cancel, R.id.btn_request_password)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_cancel ->
                dismissDialog()
            R.id.btn_request_password ->
                forgetPasswordDialogPresenter?.forgetPassword()
        }
    }

    override fun initializeDagger() {
        (activity.application as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // The presenter needs its view before it is registered as the base presenter, so it can
        // call back as soon as the lifecycle starts.
        forgetPasswordDialogPresenter?.view = this
        presenter = forgetPasswordDialogPresenter
    }

    override fun initializeStyle(dialog: Dialog) {
        dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

    }

    override fun showProgressDialog(isVisible: Boolean) {
        binding.indeterminateProgressBar.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun dismissDialog() {
        dismiss()
    }

    fun setListener(listener: ProductDialogListener?) {
        this.listener = listener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one the presenter triggers after success or
        // failure.
        listener?.onCloseButtonClick()
    }


    override fun enableAddUpdateButton() {
        enableUpdateBtn(isValidMail())
    }

    private fun isValidMail(): Boolean {
        return RegexUtils.isMatchPattern(binding.etRegisteredEMail.text.toString(), Constants.VALID_EMAIL_ADDRESS_REGEX)
    }

    override fun enableUpdateBtn(setEnabled: Boolean) {
        // Clickability and background always change together, so a gray button never accepts
        // clicks.
        if (setEnabled) {
            binding.btnRequestPassword.isClickable = true
            binding.btnRequestPassword.background = ResourcesUtil.getDrawableById(R.drawable.orange_rectangle)
        } else {
            binding.btnRequestPassword.isClickable = false
            binding.btnRequestPassword.background = ResourcesUtil.getDrawableById(R.drawable.gray_rectangle)
        }
    }

    override fun showDataUpdatedToast() {
        // Uses the application context, so the toast can still show after the dialog has been
        // dismissed on success.
        Toast.makeText(App.context, getString(R.string.email_sent_toast), Toast.LENGTH_LONG).show()
    }

    companion object {
        @JvmStatic
        fun getInstance(): ForgetPasswordDialog {
            return ForgetPasswordDialog()
        }
    }

    interface ProductDialogListener {
        fun onCloseButtonClick()
        fun onShowErrorDialog(error: String?)
        fun onShowProgress(setShow: Boolean)
    }
}
