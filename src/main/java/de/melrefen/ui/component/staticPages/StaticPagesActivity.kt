/*
 * Shows one web page inside a WebView and intercepts links clicked in that page, opening native
 * app screens instead of loading them. The presenter is given the extras bundle and calls
 * initTitle, then initUI. initUI turns on JavaScript, starts the load, picks a WebView client by
 * OS version and may show a bonus code dialog. Both clients send link URLs through urlHandler and
 * hide the progress bar when a page finishes. The companion helpers build the intent with the
 * "URL" and "static_page_title_key" extras that the presenter reads.
 */
package de.melrefen.ui.component.staticPages

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import butterknife.BindView

import com.google.firebase.analytics.FirebaseAnalytics

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.di.MainComponent
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.loginScreen.LoginFragment
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.optout.accenage.AccengageOptOutActivity
import de.melrefen.ui.component.optout.adjust.AdjustOptOutActivity
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutActivity
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutActivity
import de.melrefen.ui.component.profile.ProfileFragment
import de.melrefen.ui.component.settings.SettingsActivity
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

import javax.inject.Inject

class StaticPagesActivity : BaseActivity(), StaticPagesInteraction.View {
    /**
     * Set in initializeDagger by casting applicationContext to App; that cast throws if the
     * application class is anything else.
     */
    lateinit var app: App
    @Inject
    lateinit var staticPagesPresenter: StaticPagesPresenter
    /**
     * Bound by Butter Knife and null until binding runs; initUI dereferences it with !!, so
     * binding must happen before the presenter calls initUI.
     */
    @JvmField
    @BindView(R.id.wv_content)
    var content: WebView? = null
    @JvmField
    @BindView(R.id.iv_loader)
    var loader: ProgressBar? = null
    /**
     * Client used on API N and above, where shouldOverrideUrlLoading receives a
     * WebResourceRequest; it turns the request URL into a string and hands it to urlHandler.
     */
    internal var webViewClientAndroidN: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean { //override url requests here
            val urlRequest = request.url.toString()
            return urlHandler(urlRequest)
        }

        // The loader was made visible in initUI and is hidden here once the page has loaded.
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!ObjectUtil.isNull(loader)) {
                loader!!.visibility = View.GONE
            }
        }
    }
    /**
     * Client used below API N, where only the String overload of shouldOverrideUrlLoading is
     * called; otherwise it behaves like webViewClientAndroidN.
     */
    internal var webViewClientAndroidL: WebViewClient = object : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, urlRequest: String): Boolean { //override url requests here
            return urlHandler(urlRequest)
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (!ObjectUtil.isNull(loader)) {
                loader!!.visibility = View.GONE
            }
        }
    }

    private fun urlHandler(urlRequest: String): Boolean {
        if (urlRequest.contains("www.shop.example/adjust")) {
            startActivity(Intent(this@StaticPagesActivity, AdjustOptOutActivity::class.java))
            return true
        } else if (urlRequest.contains("www.shop.example/ga")) {
            startActivity(Intent(this@StaticPagesActivity, FirebaseOptOutActivity::class.java))
            return true
        } else if (urlRequest.contains("www.shop.example/accengage")) {
            startActivity(Intent(this@StaticPagesActivity, AccengageOptOutActivity::class.java))
            return true
        } else if (urlRequest.contains("www.shop.example/crashlytics")) {
            startActivity(Intent(this@StaticPagesActivity, CrashlyticsOptOutActivity::class.java))
            return true
        } else if (urlRequest.contains("terms-of-purchase")) {
            // Starts a new StaticPagesActivity without SINGLE_TOP, so it stacks on top of this
            // one. The page URL comes from the current marketplace.
            openStaticPagesActivityWithoutBringToFront(this@StaticPagesActivity, MarketPlaceManager.getInstance().getCurrentMarketPlace().getTermOfPurchase(), ResourcesUtil.getString(R.string.terms_of_purchase))
            return true
        } else if (urlRequest.contains("privacy-android-new")) {
            Log.d("HERE_ME", urlRequest)
            openStaticPagesActivityWithoutBringToFront(this@StaticPagesActivity, MarketPlaceManager.getInstance().getCurrentMarketPlace().getPrivacy(), ResourcesUtil.getString(R.string.data_security_menu))
            return true
        } else if (urlRequest.contains("agb")) {
            openStaticPagesActivityWithoutBringToFront(this@StaticPagesActivity, MarketPlaceManager.getInstance().getCurrentMarketPlace().getAgb(), ResourcesUtil.getString(R.string.gtc_menu))
            return true
        } else if (urlRequest.contains("imprint")) {
            openStaticPagesActivityWithoutBringToFront(this@StaticPagesActivity, MarketPlaceManager.getInstance().getCurrentMarketPlace().getImprint(), ResourcesUtil.getString(R.string.imprint_menu))
            return true
        } else if (urlRequest.contains("help")) {
            openStaticPagesActivityWithoutBringToFront(this@StaticPagesActivity, MarketPlaceManager.getInstance().getCurrentMarketPlace().getHelp(), ResourcesUtil.getString(R.string.menu_help))
            return true
        } else if (urlRequest.contains("terms-of-use")) {
            openStaticPagesActivityWithoutBringToFront(this@StaticPagesActivity, MarketPlaceManager.getInstance().getCurrentMarketPlace().getTermOfUse(), ResourcesUtil.getString(R.string.gtc_mobile))
            return true
        } else if (urlRequest.contains("account")) {
            // Logged-in users land on the profile fragment in MainActivity; anyone else gets the
            // login fragment.
            if (UserData.getInstance().loginType == LoginType.LOGIN) {
                MainActivity.openMainActivityWithAnimation(this@StaticPagesActivity, ProfileFragment::class.java.name, null, false, false)
            } else {
                MainActivity.openMainActivityWithAnimation(this@StaticPagesActivity, LoginFragment::class.java.name, null, false, false)
            }
            return true
        } else if (urlRequest.contains("app-settings")) {
            SettingsActivity.openSettingsActivity(this@StaticPagesActivity, false)
            return true
        } else if (urlRequest.contains("scan")) {
            // "scan" and the close URL only finish this activity and then reach the final return
            // true.
            finish()
        } else if (urlRequest.contains("www.shop.example/close")) {
            finish()
        }
        return true
    }

    /**
     * Must run before initializePresenter, because that method reads the injected
     * staticPagesPresenter; the !! throws if the app has no main component.
     */
    override fun initializeDagger() {
        app = applicationContext as App
        val mainComponent: MainComponent = app.getMainComponent()!!
        mainComponent.inject(this)
    }

    /**
     * Registers the presenter with the base activity and gives it this activity as its view, so
     * its initialize callbacks reach initTitle and initUI.
     */
    override fun initializePresenter() {
        presenter = staticPagesPresenter
        staticPagesPresenter!!.view = this
    }

    override val layoutId: Int = R.layout.static_page_activity

    override fun initUI(url: String) {
        val webSettings = content!!.settings
        webSettings.javaScriptEnabled = true
        loader!!.visibility = View.VISIBLE
        content!!.loadUrl(url)
        // The WebResourceRequest overload is only called from API N onward, so older devices need
        // the String-based client.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            content!!.webViewClient = webViewClientAndroidL
        } else {
            content!!.webViewClient = webViewClientAndroidN
        }
        showBonusCodeDialog()
    }

    override fun initTitle(title: String) {
        super.setTitle(title)
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen to Firebase Analytics as "PROMO_SCREEN" only when the title the
        // presenter read matches the promo_title string, ignoring case.
        if (ResourcesUtil.getString(R.string.promo_title).equals(staticPagesPresenter.title, ignoreCase = true)) {
            FirebaseAnalytics.getInstance(App.context).setCurrentScreen(this, "PROMO_SCREEN", "StaticPagesActivity")
        }
    }

    /**
     * Hides the base toolbar's delete-all-cart control and its logo on static pages; deleteAllCart
     * must be set by the base class by now.
     */
    override fun initializeToolbar() {
        super.initializeToolbar()
        deleteAllCart!!.visibility = View.GONE
        showToolbarLogo(false)
    }

    /**
     * Shows the dialog only when App.bonusCodes is non-empty by ObjectUtil's check, using the
     * framework fragmentManager.
     */
    private fun showBonusCodeDialog() {
        if (!ObjectUtil.isEmptyList(App.bonusCodes)) {
            BonusCodeDialog.getInstance(App.bonusCodes).show(fragmentManager, BonusCodeDialog::class.java.name)
        }
    }

    companion object {
        /**
         * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse a StaticPagesActivity already on top of the
         * task and deliver the intent to it, instead of creating a new instance. The extra keys
         * must match the ones StaticPagesPresenter reads.
         */
        fun openStaticPagesActivity(activity: Activity, url: String, title: String) {
            val extras = Bundle()
            val intent = Intent(activity, StaticPagesActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("URL", url)
            intent.putExtra("static_page_title_key", title)
            intent.putExtras(extras)
            activity.startActivity(intent)
        }

        fun openStaticPagesActivityWithoutBringToFront(activity: Activity, url: String, title: String) {
            val extras = Bundle()
            val intent = Intent(activity, StaticPagesActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("static_page_title_key", title)
            intent.putExtras(extras)
            activity.startActivity(intent)
        }
    }
}
