/*
 * Robolectric tests of StaticPagesActivity. open() passes the page URL and title as extras, builds
 * the activity and idles the looper. tap() hands a built main-frame GET request to the
 * WebViewClient the activity installed and returns whether that client took over the link. The
 * tests pin how the privacy URL is composed from the stored static pages URL, and how link paths
 * map to the opt-out screens, login or profile, settings and another static page. An unknown link
 * is kept on the page, while "scan" finishes the screen. UserData's login type is changed inside
 * tests and reset afterwards.
 */
package de.melrefen.ui.component.staticPages

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.loginScreen.LoginFragment
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.optout.accenage.AccengageOptOutActivity
import de.melrefen.ui.component.optout.adjust.AdjustOptOutActivity
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutActivity
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutActivity
import de.melrefen.ui.component.profile.ProfileFragment
import de.melrefen.ui.component.settings.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The web page screen: it loads the marketplace's page under the stored static pages URL and turns
 * the links of those pages into the app's own screens.
 */
@RunWith(RobolectricTestRunner::class)
class StaticPagesActivityTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun signOut() {
        // UserData is reached through getInstance(), so without this reset a login type set here
        // would carry into the next test.
        UserData.getInstance().loginType = null
    }

    private fun open(url: String, title: String): StaticPagesActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), StaticPagesActivity::class.java)
        intent.putExtra("URL", url)
        intent.putExtra("static_page_title_key", title)
        val screen = Robolectric.buildActivity(StaticPagesActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** What the WebView does with a link tapped on the page: true when the app handles it. */
    private fun StaticPagesActivity.tap(url: String): Boolean {
        val webView = findViewById<WebView>(R.id.wv_content)!!
        // Only the URL varies. The request is always marked as a main-frame GET made by a user
        // gesture, with no headers and no redirect.
        val request = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders(): Map<String, String> = emptyMap()
        }
        // Calls the activity's WebViewClient directly, so no page is loaded. The returned true
        // means the app handled the link itself.
        return shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, request)
    }

    /**
     * Pops the next started intent and returns its target class name. It throws when nothing was
     * started or when the intent names no component.
     */
    private fun StaticPagesActivity.opened(): String = shadowOf(this).nextStartedActivity.component!!.className

    @Test
    fun thePrivacyPageLoadsFromTheStoredUrlAndItsOptOutLinksOpenTheOptOutScreens() {
        MelrefenPreferences().saveStaticPagesUrl("https://pages.shop.example/app")
        val privacy = MarketPlaceManager.getInstance().currentMarketPlace.getPrivacy()
        assertEquals("https://pages.shop.example/app/melrefen_de/privacy-android-new/", privacy)

        val screen = open(privacy, "Privacy")
        // lastLoadedUrl proves the WebView loaded exactly the URL passed in, and the title extra
        // ends up in the toolbar.
        assertEquals(privacy, shadowOf(screen.findViewById<WebView>(R.id.wv_content)).lastLoadedUrl)
        assertEquals("Privacy", screen.findViewById<android.widget.TextView>(R.id.txt_toolbar_title)!!.text.toString())

        // Each path opens its own opt-out activity. Only the first tap's result is checked, and
        // each opened() pops its intent, so every assertion sees the start that followed its own
        // tap.
        assertTrue(screen.tap("https://www.shop.example/adjust"))
        assertEquals(AdjustOptOutActivity::class.java.name, screen.opened())
        screen.tap("https://www.shop.example/ga")
        assertEquals(FirebaseOptOutActivity::class.java.name, screen.opened())
        screen.tap("https://www.shop.example/accengage")
        assertEquals(AccengageOptOutActivity::class.java.name, screen.opened())
        screen.tap("https://www.shop.example/crashlytics")
        assertEquals(CrashlyticsOptOutActivity::class.java.name, screen.opened())
    }

    @Test
    fun accountSettingsAndScanLinksLeadIntoTheApp() {
        // No static pages URL is saved here; the test relies only on the link handling, not on the
        // page's content.
        val screen = open(MarketPlaceManager.getInstance().currentMarketPlace.getHelp(), "Help")

        // The account link reads the login type at tap time. When logged out it starts
        // MainActivity with LoginFragment under SCREEN_KEY, and when logged in it passes
        // ProfileFragment.
        UserData.getInstance().loginType = LoginType.LOGOUT
        screen.tap("https://www.shop.example/account")
        assertEquals(LoginFragment::class.java.name, shadowOf(screen).nextStartedActivity.also {
            assertEquals(MainActivity::class.java.name, it.component!!.className)
        }.getStringExtra("SCREEN_KEY"))
        UserData.getInstance().loginType = LoginType.LOGIN
        screen.tap("https://www.shop.example/account")
        assertEquals(ProfileFragment::class.java.name, shadowOf(screen).nextStartedActivity.getStringExtra("SCREEN_KEY"))

        screen.tap("https://www.shop.example/app-settings")
        assertEquals(SettingsActivity::class.java.name, screen.opened())

        // a link to another static page opens it on top, with the marketplace's own URL
        screen.tap("https://www.shop.example/imprint")
        val imprint = shadowOf(screen).nextStartedActivity
        // The imprint intent carries the marketplace's own imprint URL, not the link that was
        // tapped.
        assertEquals(MarketPlaceManager.getInstance().currentMarketPlace.getImprint(), imprint.getStringExtra("URL"))

        // an unknown link stays on the page; "scan" closes it, back to the scanner
        assertTrue(screen.tap("https://elsewhere.example/page"))
        assertTrue(!screen.isFinishing)
        screen.tap("https://www.shop.example/scan")
        assertTrue(screen.isFinishing)
    }
}
