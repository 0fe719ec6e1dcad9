/*
 * The same opt-out screen for Adjust, with the switch and hint bound by ButterKnife instead of
 * looked up on each access. Checked means opted out: init loads it from the presenter's
 * optOutAdjust property, and each toggle passes the new state to optOutAdjust(Boolean). Dagger
 * injects the presenter, and initializePresenter links it before the presenter's initialize calls
 * init.
 */
package de.melrefen.ui.component.optout.adjust

import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity

import javax.inject.Inject

class AdjustOptOutActivity : BaseActivity(), AdjustOptOutInteraction.View {

    @Inject
    @JvmField
    var adjustOptOutPresenter: AdjustOptOutPresenter? = null

    /**
     * Stays null until ButterKnife binds it, and the !! uses in init throw if binding has not
     * happened.
     */
    @JvmField
    @BindView(R.id.enable_switch)
    var enableSwitch: Switch? = null
    @JvmField
    @BindView(R.id.hint_tv)
    var hintTextView: TextView? = null

    override val layoutId: Int = R.layout.optout

    override fun initializeDagger() {
        (applicationContext as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        adjustOptOutPresenter?.view = this
        presenter = adjustOptOutPresenter
    }

    override fun init() {
        // Assigned before the listener, so loading the state triggers no save and no toast.
        // Defaults to checked when no presenter is injected.
        enableSwitch!!.isChecked = adjustOptOutPresenter?.optOutAdjust ?: true
        enableSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            showDataUpdatedToast()
            adjustOptOutPresenter?.optOutAdjust(isChecked)
        }
        enableSwitch!!.text = getString(R.string.adjust_header)
        hintTextView!!.text = getString(R.string.adjust_description)
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        setTitle(getString(R.string.adjust))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun showDataUpdatedToast() {
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }

}
