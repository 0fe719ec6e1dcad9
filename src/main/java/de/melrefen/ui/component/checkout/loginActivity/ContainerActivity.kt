/*
 * Hosts the login fragment as one step of the checkout flow and hands a result back to the screen
 * that opened it. The injected ContainerPresenter is stored as the base presenter and gets this
 * activity as its view. Its initialize call then triggers attachLoginFragment. finishActivity
 * closes the screen with RESULT_OK, and error text is shown in a GeneralDialog.
 */
package de.melrefen.ui.component.checkout.loginActivity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.checkout.CheckoutActivity
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.loginScreen.LoginFragment
import javax.inject.Inject

class ContainerActivity : BaseActivity(), ContainerContract.View {

    @Inject
    @JvmField
    var containerPresenter: ContainerPresenter? = null

    @JvmField
    @BindView(R.id.fl_container)
    var container: FrameLayout? = null

    private var transaction: FragmentTransaction? = null

    override val layoutId: Int = R.layout.container_activity

    companion object {
        @JvmStatic
        fun openContainerActivity(activity: Activity) {
            val intent = Intent(activity, ContainerActivity::class.java)
            // Starts the screen with request code 1, so the caller receives the result set in
            // finishActivity through its onActivityResult.
            activity.startActivityForResult(intent, 1)
        }
    }

    override fun initializeDagger() {
        val application = application as App
        // mainComponent is nullable. If it is null, nothing is injected and containerPresenter
        // stays null.
        application.mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // Needs injection to have run first; otherwise both the base presenter and the view link
        // stay null.
        presenter = containerPresenter
        containerPresenter?.view = this
    }

    override fun attachLoginFragment() {
        transaction = supportFragmentManager.beginTransaction()
        val fragment = LoginFragment.getInstance(CheckoutActivity::class.java.name, false, false, false)
        val tag = fragment.javaClass.simpleName
        // replace removes any fragment already in fl_container, so only the login fragment is
        // shown there. Its class simple name serves as the tag.
        transaction?.replace(R.id.fl_container, fragment, tag)
        transaction?.commit()

        initializeToolbar()

        val title = getString(R.string.login)
        setTitle(title)
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun finishActivity() {
        val intent = Intent()
        // A fixed marker extra under the key RESULT goes back with RESULT_OK.
        intent.putExtra("RESULT", "result")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showErrorDialog(error: String?, isUnauthorized: Boolean) {
        val errorDialog = GeneralDialog.getErrorDialogInstance(error, isUnauthorized)
        errorDialog.show(fragmentManager, "ERROR_DIALOG_TAG")
    }

}
