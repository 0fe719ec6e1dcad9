/*
 * Shows one switch that reads and writes a single opt-out flag through FirebaseOptOutPresenter.
 * Dagger injects the presenter, and initializePresenter links it with this view in both
 * directions. The presenter's initialize then calls back into init, which sets the switch from the
 * stored flag and forwards every later toggle to the presenter.
 */
package de.melrefen.ui.component.optout.firebase

import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import butterknife.BindView
import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity
import javax.inject.Inject

class FirebaseOptOutActivity : BaseActivity(), FirebaseOptOutInteraction.View {

    override val layoutId: Int
        get() = R.layout.optout

    @JvmField
    @BindView(R.id.enable_switch)
    var enableSwitch: Switch? = null
    @JvmField
    @BindView(R.id.hint_tv)
    var hintTextView: TextView? = null

    @Inject
    @JvmField
    var firebaseOptOutPresenter: FirebaseOptOutPresenter? = null

    override fun initializeDagger() {
        (applicationContext as App).getMainComponent()?.inject(this)
    }

    override fun initializePresenter() {
        // The view must be set before the presenter's initialize runs, because that is where
        // view?.init() is called; with no view, init would never run.
        firebaseOptOutPresenter?.view = this
        presenter = firebaseOptOutPresenter
    }

    override fun init() {
        // If no presenter was injected, this falls back to true, so the switch starts checked.
        val isEnabled = firebaseOptOutPresenter?.optOutFirebase ?: true
        val switchEnableDisableNotifications = findViewById<Switch>(R.id.enable_switch)!!
        switchEnableDisableNotifications.isChecked = isEnabled

        // The listener is attached only after isChecked is set above, so setting the starting
        // state neither saves the flag again nor shows the toast.
        findViewById<Switch>(R.id.enable_switch)!!.setOnCheckedChangeListener { _, isChecked ->
            showDataUpdatedToast()
            firebaseOptOutPresenter?.optOutFirebase(isChecked)
        }
        findViewById<Switch>(R.id.enable_switch)!!.text = getString(R.string.firebase_header)
        findViewById<TextView>(R.id.hint_tv)!!.text = getString(R.string.firebase_description)
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(getString(R.string.firebase))
        // This screen has no cart, so the cart-clearing toolbar action is hidden.
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun showDataUpdatedToast() {
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }
}
