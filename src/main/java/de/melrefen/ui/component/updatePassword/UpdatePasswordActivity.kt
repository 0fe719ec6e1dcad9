/*
 * Lets the user enter a new password twice and sends both values to UpdatePasswordPresenter, which
 * checks that they match and fit the password pattern, then calls the profile use case. The
 * presenter then calls the view methods here to show or hide the progress bar, show a toast or
 * open an error dialog. A click reaches the presenter through the lateinit field, so initDagger
 * must have run first.
 */
package de.melrefen.ui.component.updatePassword

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.melrefen.App
import de.melrefen.R
import de.melrefen.databinding.ActivityUpdatePasswordBinding
import de.melrefen.ui.base.BaseViewBindingActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import javax.inject.Inject

class UpdatePasswordActivity :
    BaseViewBindingActivity<ActivityUpdatePasswordBinding>(ActivityUpdatePasswordBinding::inflate),
    UpdatePasswordContract.View {

    @Inject
    lateinit var updatePasswordPresenter: UpdatePasswordPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sends the raw field text without trimming, so a trailing space in only one field fails
        // the presenter's equality check.
        binding.saveButton.setOnClickListener {
            updatePasswordPresenter.saveButtonClicked(
                binding.newPassword.text.toString(),
                binding.confirmNewPassword.text.toString()
            )
        }
    }

    override fun initPresenter() {
        presenter = updatePasswordPresenter
        // Gives the presenter a reference back to this view so its reset callback can reach it.
        updatePasswordPresenter.view = this
    }

    override fun initDagger() {
        (application as App).mainComponent?.inject(this)
    }

    /**
     * The presenter calls this together with showInputError both when the entries differ and when
     * the new password fails the pattern.
     */
    override fun showPasswordNotMatched() {
        Toast.makeText(this, getString(R.string.error_password_mismatch), Toast.LENGTH_LONG).show()
    }

    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showSuccessMessage() {
        Toast.makeText(App.getContext(), getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

    override fun showErrorDialog(description: String?, isUnauthorized: Boolean) {
        // isUnauthorized is true only for a ServiceError whose code is UNAUTHORIZED. The
        // description is null when the failure carried no error object.
        GeneralDialog.getErrorDialogInstance(description, isUnauthorized).show(fragmentManager, "error_dialog")

    }

    override fun showInputError() {
        binding.newPasswordInput.error = getString(R.string.error_invalid)
    }
}
