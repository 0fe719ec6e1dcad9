/*
 * Builds the settings screen. The presenter reads the launch extra, then calls init, which sets
 * row visibility by API level, binds the scan beep switch to stored preferences and may show
 * one-time dialogs. Button taps either save the typed static pages URL or hand off to push
 * notification handling. Every resume re-reads whether notifications are enabled.
 */
package de.melrefen.ui.component.settings

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.Toast

import butterknife.BindView
import butterknife.OnClick

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.PushNotificationUtil
import de.melrefen.utils.ResourcesUtil
import de.melrefen.utils.Utils

import javax.inject.Inject

class SettingsActivity : BaseActivity(), SettingsInteractor.View {
    @BindView(R.id.base_url_et)
    lateinit var baseUrlEditText: EditText

    @BindView(R.id.push_next_ic)
    lateinit var imageView: ImageView

    @BindView(R.id.separator)
    lateinit var seperator: View

    @BindView(R.id.separator_url)
    lateinit var urlSeperator: View

    @BindView(R.id.switch_push_notification)
    lateinit var pushSwitcher: Switch

    @BindView(R.id.switch_audio)
    lateinit var scanBeepSwitcher: Switch

    @BindView(R.id.rl_push_notification)
    lateinit var pushNotificationlayLayout: RelativeLayout

    @BindView(R.id.rl_static_pages_url)
    lateinit var staticPageBaseUrlLayout: RelativeLayout

    @Inject
    lateinit var settingsPresenter: SettingsPresenter

    /**
     * Created in init rather than injected, so the switch listener and the save path can only use
     * it after init has run.
     */
    lateinit var melrefenPreferences: MelrefenPreferences

    override fun initializeDagger() {
        (application as App).mainComponent!!.inject(this)
    }

    override val layoutId: Int = R.layout.settings

    override fun initializePresenter() {
        presenter = settingsPresenter
        // The presenter calls view!!.init during initialize, so the view must be set here first or
        // that call throws.
        settingsPresenter.view = this
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        super.setTitle(ResourcesUtil.getString(R.string.menu_settings))
        deleteAllCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    override fun init() {
        melrefenPreferences = MelrefenPreferences()
        urlSeperator.visibility = View.GONE
        staticPageBaseUrlLayout.visibility = View.GONE
        // API 23 and up shows the push switch, and lower levels show the arrow icon instead. For
        // example, API 21 keeps the row with the icon, while API 19 gets the icon but the next
        // check hides the whole row.
        if (Build.VERSION.SDK_INT >= 23) {
            imageView.visibility = View.GONE
            pushSwitcher.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.VISIBLE
            pushSwitcher.visibility = View.GONE
        }
        if (Build.VERSION.SDK_INT <= 19) {
            // Push notification settings are hidden on API 19 and below.
            pushNotificationlayLayout.visibility = View.GONE
            seperator.visibility = View.GONE
        }
        // The stored value is applied before the listener is attached, so restoring it does not
        // write the preference back.
        scanBeepSwitcher.isChecked = melrefenPreferences.isEnableScanBeepSound()
        scanBeepSwitcher.setOnCheckedChangeListener { _, isChecked -> melrefenPreferences.setEnableScanBeepSound(isChecked) }

        initDialogs()
    }

    fun initDialogs() {
        if (!ObjectUtil.isEmptyList(App.bonusCodes)) {
            // The flag comes from the launch extra the presenter reads before calling init. An
            // empty bonus code list suppresses the dialog even when the flag is true.
            if (settingsPresenter.isShowBonusCodeDialog) {
                val bonusCodeDialog = BonusCodeDialog.getInstance(App.bonusCodes)
                bonusCodeDialog.show(fragmentManager, BonusCodeDialog::class.java.name)
            }
        }

        // Shown only when the debug value is exactly "yes" and a campaign URL exists. Both are
        // then cleared so later inits do not show it again.
        if (!ObjectUtil.isEmpty(App.accenageDebug) && App.accenageDebug == "yes" && !ObjectUtil.isEmpty(App.campaignURL)) {
            val dialog = GeneralDialog.getErrorDialogInstance(App.campaignURL, false)
            dialog.show(fragmentManager, "error_dialog")
            App.accenageDebug = ""
            App.campaignURL = ""
        }
    }

    /**
     * Stores the typed URL only when it is non-empty; empty text just gives an error toast. The
     * keyboard is hidden on every path.
     */
    private fun initBaseURLEditText() {
        if (!ObjectUtil.isNull(baseUrlEditText.text)) {
            val baseURL = baseUrlEditText.text.toString()
            if (!ObjectUtil.isEmpty(baseURL)) {
                melrefenPreferences.saveStaticPagesUrl(baseURL)
                Toast.makeText(App.context, ResourcesUtil.getString(R.string.data_updated), Toast.LENGTH_LONG).show()
            } else {
                Toast.makeText(App.context, ResourcesUtil.getString(R.string.error_invalid), Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(App.context, ResourcesUtil.getString(R.string.error_invalid), Toast.LENGTH_LONG).show()
        }
        Utils.hideSoftKeyBoard(this)
    }

    @OnClick(R.id.save_button, R.id.rl_push_notification)
    fun onClick(view: View) {
        when (view.id) {
            R.id.save_button -> initBaseURLEditText()
            R.id.rl_push_notification -> PushNotificationUtil.redirectUserForPushNotificaiton(this)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!ObjectUtil.isNull(pushSwitcher)) {
            // No listener is attached to this switch, so this only mirrors the system state,
            // refreshed on each resume in case it changed meanwhile.
            pushSwitcher.isChecked = PushNotificationUtil.areNotificationsEnabled(App.context)
        }
    }

    companion object {
        fun openSettingsActivity(activity: Activity, showBonusCode: Boolean) {
            val myIntent = Intent(activity, SettingsActivity::class.java)
            val bundle = Bundle()
            // This key must match the one SettingsPresenter.initialize reads, or the bonus dialog
            // flag stays false.
            bundle.putBoolean("key_show_bonus_dialog", showBonusCode)
            myIntent.putExtras(bundle)
            activity.startActivity(myIntent)
        }
    }
}
