/*
 * Shows the screen after registration and hands the Next button and the back key to
 * RegistrationSuccessPresenter. The presenter picks where to go from the REGISTRATION_SCENARIO
 * extra set by openRegistrationSuccessScreen. The activity carries out that choice through
 * finishActivity, gotoScanner and gotoLogin. These open MainActivity and, for the login case,
 * ContainerActivity on top of it.
 */
package de.melrefen.ui.component.registration.registrationSuccess

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import butterknife.OnClick
import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.checkout.loginActivity.ContainerActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import javax.inject.Inject

class RegistrationSuccessActivity : BaseActivity(), RegistrationSuccessContract.View {

    @JvmField
    @Inject
    var registrationSuccessPresenter: RegistrationSuccessPresenter? = null

    override val layoutId: Int
        get() = R.layout.registration_done

    /**
     * Injection fills registrationSuccessPresenter. If mainComponent is null, the field stays null
     * and every presenter call below is skipped.
     */
    override fun initializeDagger() {
        val mainComponent = (application as App).mainComponent
        mainComponent?.inject(this)
    }

    @OnClick(R.id.btn_next)
    fun onClick(v: View) {
        if (v.id == R.id.btn_next) {
            registrationSuccessPresenter?.manageNavigationScenarios()
        }
    }

    override fun initializePresenter() {
        // The view is attached before the presenter is handed to the base class.
        registrationSuccessPresenter?.view = this
        presenter = registrationSuccessPresenter
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(getString(R.string.registration_sucess_screen_title))
        // The cart delete control and the toolbar logo are hidden on this screen.
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun onBackPressed() {
        // Back runs the same navigation as Next, after the default back handling.
        super.onBackPressed()
        registrationSuccessPresenter?.manageNavigationScenarios()
    }

    override fun finishActivity() {
        finish()
    }

    override fun gotoScanner() {
        // Finishing before opening MainActivity keeps this screen off the back stack.
        finish()
        MainActivity.openMainActivity(
            this,
            showBackButton = false,
            clearStack = false,
            customBarScan = false
        )
    }

    override fun gotoLogin() {
        MainActivity.openMainActivity(
            this,
            showBackButton = false,
            clearStack = false,
            customBarScan = false
        )
        // ContainerActivity is started after MainActivity so it opens over it.
        ContainerActivity.openContainerActivity(this)
    }

    override fun showErrorDialog(error: String, isUnauthorized: Boolean) {
        val generalDialog =
            GeneralDialog.getErrorDialogInstance(error, isUnauthorized)
        generalDialog.show(fragmentManager, "error_dialog")
    }

    companion object {
        /**
         * The scenario is the class name of the launching activity, which the presenter matches
         * against the MainActivity and CheckoutActivity names.
         */
        fun openRegistrationSuccessScreen(activity: Activity, registrationScenario: String) {
            val bundle = Bundle()
            val intent = Intent(activity, RegistrationSuccessActivity::class.java)
            bundle.putString("REGISTRATION_SCENARIO", registrationScenario)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }
}
