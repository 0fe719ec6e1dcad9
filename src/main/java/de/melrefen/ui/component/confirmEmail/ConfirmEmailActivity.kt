/*
 * Confirms the user's email address. Pressing OK hands control to the injected presenter, which
 * drives the progress bar, toasts and error dialog defined here. initPresenter reads the lateinit
 * presenter field, so injection through initDagger must already have run.
 */
package de.melrefen.ui.component.confirmEmail

import android.os.Bundle
import android.view.View
import android.widget.Toast
import de.melrefen.App
import de.melrefen.R
import de.melrefen.databinding.ActivityConfirmEmailBinding
import de.melrefen.ui.base.BaseViewBindingActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import javax.inject.Inject

class ConfirmEmailActivity : BaseViewBindingActivity<ActivityConfirmEmailBinding>(ActivityConfirmEmailBinding::inflate), ConfirmEmailContract.View {

    @Inject
    lateinit var confirmEmailPresenter: ConfirmEmailPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen's only user action. Token checking and the network call happen in the
        // presenter.
        binding.okButton.setOnClickListener { confirmEmailPresenter.okButtonClicked() }
    }

    override fun initDagger() {
        (application as App).mainComponent?.inject(this)
    }

    /**
     * Links both ways: the base class gets the presenter, and the presenter gets this screen as
     * its view so that callbacks can reach the UI.
     */
    override fun initPresenter() {
        presenter = confirmEmailPresenter
        confirmEmailPresenter.view = this
    }

    override fun showProgressBar() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showErrorDialog(description: String?, isUnauthorized: Boolean) {
        // The dialog is shown with the "error_dialog" tag. isUnauthorized is passed through
        // unchanged from the presenter's check of the error code.
        GeneralDialog.getErrorDialogInstance(description, isUnauthorized).show(fragmentManager, "error_dialog")
    }

    override fun showSuccessMessage() {
        // The application context is used, so the toast does not depend on this activity still
        // being alive.
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

    override fun showErrorTokenMessage() {
        Toast.makeText(App.context, getString(R.string.error_unknown_user), Toast.LENGTH_LONG).show()
    }
}
