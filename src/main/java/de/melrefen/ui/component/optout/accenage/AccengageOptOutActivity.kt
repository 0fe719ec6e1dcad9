/*
 * Shows one switch that reads and stores the Accengage opt-out state through the injected
 * presenter, where a checked switch means opted out. Dagger fills the presenter,
 * initializePresenter links it to this view, and the presenter's initialize then calls back into
 * init to set up the switch and the texts.
 */
package de.melrefen.ui.component.optout.accenage

import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity

import javax.inject.Inject

class AccengageOptOutActivity : BaseActivity(), AccengageOptOutInteraction.View {

    @Inject
    @JvmField
    var accengageOptOutPresenter: AccengageOptOutPresenter? = null

    /**
     * Looks the view up again on every access, and the !! throws if the layout has no view with
     * this id.
     */
    private val enable_switch: Switch get() = findViewById<Switch>(R.id.enable_switch)!!
    private val hint_tv: TextView get() = findViewById<TextView>(R.id.hint_tv)!!

    override val layoutId: Int = R.layout.optout

    override fun initializeDagger() {
        (applicationContext as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        accengageOptOutPresenter?.view = this
        presenter = accengageOptOutPresenter
    }

    override fun init() {
        // Set before the listener is attached, so loading the stored state neither shows the toast
        // nor writes the value back. If no presenter was injected, the switch starts checked.
        enable_switch.isChecked = accengageOptOutPresenter?.isOptedOut() ?: true
        enable_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            showDataUpdatedToast()
            accengageOptOutPresenter?.optOutAccengage(isChecked)
        }
        enable_switch.text = getString(R.string.accengage_header)
        hint_tv.text = getString(R.string.accengage_description)
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        setTitle(getString(R.string.accengage))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun showDataUpdatedToast() {
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

}
