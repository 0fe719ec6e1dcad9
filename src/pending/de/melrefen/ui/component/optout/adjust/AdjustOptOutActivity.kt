package de.melrefen.ui.component.optout.adjust

import android.view.View
import android.widget.Toast

import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity
import kotlinx.android.synthetic.main.optout.*

import javax.inject.Inject

/**
 * Screen with one switch that reads and writes the Adjust opt-out flag through its presenter.
 */
class AdjustOptOutActivity : BaseActivity(), AdjustOptOutInteraction.View {

    @Inject
    @JvmField
    var adjustOptOutPresenter: AdjustOptOutPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.optout
    }

    override fun initializeDagger() {
        (applicationContext as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // Attach the view first so the presenter's init call can reach it.
        adjustOptOutPresenter?.view = this
        super.setPresenter(adjustOptOutPresenter)
    }

    override fun init() {
        // Falls back to checked when no presenter was injected; the switch state mirrors the
        // stored opt-out flag.
        enable_switch.isChecked = adjustOptOutPresenter?.optOutAdjust ?: true
        // Registered after the initial state, so loading the saved value triggers no write and no
        // toast.
        enable_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            showDataUpdatedToast()
            adjustOptOutPresenter?.optOutAdjust(isChecked)
        }
        enable_switch.text = getString(R.string.adjust_header)
        hint_tv.text = getString(R.string.adjust_description)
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
