/*
 * Shows survey HTML from the presenter in a WebView and records when the current customer has
 * answered it. The presenter calls initUI and initTitle. initUI loads the markup and sets a client
 * that hides the loading spinner when a page finishes. When the visited history reaches this
 * marketplace's response URL, the client stores the current date under the customer's email in the
 * shared ZenloopUtil map and saves the map. It also passes "market" links to another app.
 */
package de.melrefen.ui.component.zenloopSurvey

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.utils.ZenloopUtil
import java.util.Date
import javax.inject.Inject

class ZenloopSurveyActivity : BaseActivity(), ZenloopSurveyContract.View {

    @Inject
    lateinit var zenloopSurveyPresenter: ZenloopSurveyPresenter

    override fun initializeDagger() {
        (applicationContext as App).mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        presenter = zenloopSurveyPresenter
        zenloopSurveyPresenter.view = this
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        // Uses a null-safe call because the base toolbar's cart-clear view may be null.
        val deleteAllaCart = deleteAllCart
        deleteAllaCart?.visibility = View.GONE
        showToolbarLogo(false)
    }

    private var webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val progressBar = findViewById<ProgressBar>(R.id.page_loading_progressbar)
            progressBar?.visibility = View.GONE
        }

        override fun doUpdateVisitedHistory(view: WebView?, url: String, isReload: Boolean) {
            // The match is exact and uses the survey code current at that moment. For a code "abc"
            // it expects .../web/response/abc/mobile_channel_response, and any query string or
            // other code records nothing.
            if (url == String.format("https://api.zenloop.com/web/response/%s/mobile_channel_response",
                    MarketPlaceManager.getInstance().currentMarketPlace.getZenloopSurveyCode())) {
                ZenloopUtil.zenloopUsersMap[zenloopSurveyPresenter.customerEmail.trim()] = Date()
                // Saves the whole map, not just the new entry, under the key "zenloopUsersMap".
                zenloopSurveyPresenter.dataRepository.updateZenloopUsersMap(ZenloopUtil.zenloopUsersMap, "zenloopUsersMap")
            }
            super.doUpdateVisitedHistory(view, url, isReload)
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url
            // Returns true once another app has taken the intent. It returns false when no app can
            // handle it, so the WebView loads the URL itself. All other schemes get the default
            // handling.
            return if ("market" == url?.scheme) {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, url))
                    true
                } catch (exception: ActivityNotFoundException) {
                    false
                }
            } else {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun initUI(data: String) {
        val webView = findViewById<WebView>(R.id.web_view)
        // Both settings are applied before loading, so the first page already runs with them.
        webView?.settings?.javaScriptEnabled = true
        webView?.settings?.domStorageEnabled = true

        val progressBar = findViewById<ProgressBar>(R.id.page_loading_progressbar)
        progressBar?.visibility = View.VISIBLE

        // With a null base URL and history URL, the markup is loaded in UTF-8 exactly as given.
        webView?.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null)
        webView?.webViewClient = webViewClient
    }

    override fun initTitle(title: String) {
        super.setTitle(title)
    }

    /**
     * This layout must contain web_view and page_loading_progressbar. Otherwise findViewById
     * returns null and the null-safe calls silently do nothing.
     */
    override val layoutId: Int
        get() = R.layout.static_page_activity

    companion object {
        fun openZenloopActivity(activity: Activity) {
            val intent = Intent(activity, ZenloopSurveyActivity::class.java)
            // SINGLE_TOP reuses a survey instance already at the top of the task instead of
            // stacking another.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            activity.startActivity(intent)
        }

    }
}
