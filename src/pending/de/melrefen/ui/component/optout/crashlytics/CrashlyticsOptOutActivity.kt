package de.melrefen.ui.component.optout.crashlytics

import android.view.View
import android.widget.Toast

import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity
import kotlinx.android.synthetic.main.optout.*

import javax.inject.Inject

/**
 * Screen with one switch that reads and writes the Crashlytics opt-out flag through its presenter.
 */
class CrashlyticsOptOutActivity : BaseActivity(), CrashlyticsOptOutInteraction.View{

    @Inject
    @JvmField
    var crashlyticsOptOutPresenter: CrashlyticsOptOutPresenter? = null

    override fun getLayoutId(): Int {
        return R.layout.optout
    }

    override fun initializeDagger() {
        (applicationContext as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        // Attach the view first so the presenter's init call can reach it.
        crashlyticsOptOutPresenter?.view = this
        super.setPresenter(crashlyticsOptOutPresenter)
    }

    override fun init() {
        // Falls back to checked when no presenter was injected; the switch state mirrors the
        // stored opt-out flag.
        enable_switch.isChecked = crashlyticsOptOutPresenter?.optOutCrashlytics ?: true
        enable_switch.setOnCheckedChangeListener { buttonView, isChecked ->
            showDataUpdatedToast()
            // Assigning the property both stores the flag and switches Crashlytics collection at
            // runtime.
            crashlyticsOptOutPresenter?.optOutCrashlytics = isChecked
        }
        enable_switch.text = getString(R.string.crashlytics_header)
        hint_tv.text = getString(R.string.crashlytics_description)
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        setTitle(getString(R.string.crashlytics))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun showDataUpdatedToast() {
        Toast.makeText(App.context, getString(R.string.data_saved_toast), Toast.LENGTH_LONG).show()
    }
}
