/*
 * clickedPush builds the click broadcast, delivers it within the app's own package and drains the
 * main looper, so the receivers have run before each assertion. Receivers leave their results in
 * static fields of App, which clear resets before and after every test because they outlive the
 * test instance. BackendRule runs around each test too, giving the app a test backend and
 * synchronous Rx schedulers.
 */
package de.melrefen

import android.content.Context
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import de.melrefen.ui.component.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The push receivers registered in the manifest, reached by the broadcasts the push SDK sends when
 * a notification is clicked.
 */
@RunWith(RobolectricTestRunner::class)
class PushReceiversTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * The cast relies on App being the manifest's Application, which Robolectric creates.
     */
    private val app: App get() = RuntimeEnvironment.getApplication() as App

    @Before
    @After
    fun clear() {
        App.bonusCodes = ArrayList()
        App.campaignURL = ""
        App.accenageDebug = ""
    }

    private fun clickedPush(vararg extras: Pair<String, String>) {
        val intent = Intent("com.ad4screen.sdk.intent.action.CLICKED")
        intent.addCategory("com.ad4screen.sdk.intent.category.PUSH_NOTIFICATIONS")
        // setPackage limits delivery to this app's receivers.
        intent.setPackage(app.packageName)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        app.sendBroadcast(intent)
        // sendBroadcast only queues the delivery; idling the main looper runs the receivers now.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPushWithTwoVoucherCodesLeavesBothForTheApp() {
        // mv carries several codes separated by commas, and the resulting list keeps their order.
        clickedPush("mv" to "SPRING10,BOOKS5")
        assertEquals(listOf("SPRING10", "BOOKS5"), App.bonusCodes.map { it.code })
    }

    @Test
    fun oneVoucherCampaignUrlAndDebugFlag() {
        clickedPush("v" to "WELCOME", "adjust" to "https://app.adjust.example/abc", "debug" to "yes")
        assertEquals(listOf("WELCOME"), App.bonusCodes.map { it.code })
        assertEquals("https://app.adjust.example/abc", App.campaignURL)
        assertEquals("yes", App.accenageDebug)

        // the push's own link wins over the campaign URL; any other debug value leaves the flag
        clickedPush("adjust" to "https://app.adjust.example/abc", "a4surl" to "https://www.shop.example/promo", "debug" to "no")
        assertEquals("https://www.shop.example/promo", App.campaignURL)
        assertEquals("yes", App.accenageDebug)
    }

    @Test
    fun theSettingsKeyOpensTheSplash() {
        clickedPush("my-key" to "settings")
        // nextStartedActivity removes the start it returns, so the later check sees only starts
        // made after this one.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)

        clickedPush("my-key" to "other")
        // A key value other than "settings" starts nothing.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aClickWithExtrasButNoCategoryOpensNothing() {
        // Same action and extra as the settings case but without the category; no activity may
        // start.
        val intent = Intent("com.ad4screen.sdk.intent.action.CLICKED")
        intent.setPackage(app.packageName)
        intent.putExtra("my-key", "settings")
        app.sendBroadcast(intent)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
