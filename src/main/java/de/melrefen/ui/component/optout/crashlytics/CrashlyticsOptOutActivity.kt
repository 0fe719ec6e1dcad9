/*
 * Opt-out screen for Crashlytics, built like the Adjust one but writing the choice through a
 * presenter property whose setter does more than store it. Checked means opted out. Dagger injects
 * the presenter, initializePresenter links it, and the presenter's initialize calls init.
 */
package de.melrefen.ui.component.optout.crashlytics

import android.view.View
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import butterknife.BindView

import de.melrefen.App
import de.melrefen.R
import de.melrefen.ui.base.BaseActivity

import javax.inject.Inject

class CrashlyticsOptOutActivity : BaseActivity(), CrashlyticsOptOutInteraction.View{

    @Inject
    @JvmField
    var crashlyticsOptOutPresenter: CrashlyticsOptOutPresenter? = null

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
        crashlyticsOptOutPresenter?.view = this
        presenter = crashlyticsOptOutPresenter
    }

    override fun init() {
        // Set before the listener exists, so the loaded state is neither saved back nor toasted.
        // The switch is checked by default when there is no presenter.
        enableSwitch!!.isChecked = crashlyticsOptOutPresenter?.optOutCrashlytics ?: true
        enableSwitch!!.setOnCheckedChangeListener { buttonView, isChecked ->
            showDataUpdatedToast()
            // Assigning the property runs its setter, which both stores the value and calls Utils
            // with it. The toast above is shown before this save.
            crashlyticsOptOutPresenter?.optOutCrashlytics = isChecked
        }
        enableSwitch!!.text = getString(R.string.crashlytics_header)
        hintTextView!!.text = getString(R.string.crashlytics_description)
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
