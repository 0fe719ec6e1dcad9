/*
 * Robolectric tests of the launch path. Each test builds SplashActivity, idles the main looper so
 * the backend reply to the session request is handled, then reads the intent the splash started.
 * The state seeded beforehand decides the route: the tutorial flag, a stored session cookie, a
 * KEY_ACTION extra, or the server's updateRequired switch. The tests then check the tutorial or
 * MainActivity hand-off, three bottom tabs when logged out and four when logged in, a direct
 * profile start, or the update dialog. ShopScreens starts and drives the screens that follow, and
 * it is closed after every test.
 */
package de.melrefen.ui.component.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.airbnb.lottie.LottieAnimationView
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.contact.ContactActivity
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.manualInput.ManualInputFragment
import de.melrefen.ui.component.profile.ProfileFragment
import de.melrefen.ui.component.tutorial.TutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * The start of the app from the launcher: the splash asks the backend stand-in for the session
 * (GET api/v3/user/) and hands over to the tutorial (first run) or the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Closes every screen ShopScreens opened, so none of them carries over into the next test.
     */
    @After
    fun tearDown() = ShopScreens.closeAll()

    /** Runs the launcher activity and returns the intent of the screen it started. */
    private fun startFromLauncher(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops the first queued intent. Calling it again returns the next
        // intent, or null when nothing else was started.
        return shadowOf(splash).nextStartedActivity
    }

    private fun openMain(intent: Intent): MainActivity {
        // Fails early when the splash went somewhere else, such as the tutorial, before
        // MainActivity is started with that same intent.
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return ShopScreens.start(MainActivity::class.java, intent)
    }

    @Test
    fun loggedOutStartShowsTheManualInputTabOfTheLoggedOutMenu() {
        // Turning the tutorial off sends a launch straight toward the main screen.
        MelrefenPreferences().showTutorial = false

        val main = openMain(startFromLauncher())

        // No cookie was saved, so the session answer leaves the user logged out.
        assertEquals(LoginType.LOGOUT, UserData.getInstance().loginType)
        val navigation = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        // Three tabs, and the first one (index 0) is selected. single() fails if zero fragments or
        // more than one fragment are resumed, so exactly the manual input fragment is on screen.
        assertEquals(3, navigation.itemsCount)
        assertEquals(0, navigation.currentItem)
        val shown = main.supportFragmentManager.fragments.single { it.isResumed }
        assertTrue(shown is ManualInputFragment)

        // The toolbar menu is there when the screen opens and after the user comes back to it.
        val menu = main.findViewById<Toolbar>(R.id.toolbar)!!.menu
        assertTrue(menu.findItem(R.id.action_settings)!!.isVisible)
        assertTrue(menu.findItem(R.id.fashion)!!.isVisible) // the German marketplace's entry
        // Switching to tab 1 and then calling ShopScreens.idle() applies the change before the
        // menu is checked again.
        navigation.currentItem = 1 // the login tab shows the menu too
        ShopScreens.idle()
        assertTrue(menu.findItem(R.id.fashion)!!.isVisible)
        // After leaving the screen and returning, the contact menu item must still start
        // ContactActivity.
        ShopScreens.leaveAndReturn(main)
        menu.performIdentifierAction(R.id.contact, 0)
        assertEquals(ContactActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun loggedInStartShowsTheLoggedInMenu() {
        MelrefenPreferences().showTutorial = false
        // The account is created on the server, and then login() fetches a real sessionid cookie
        // that is saved where the splash's session request will send it.
        backend.server.seedUser("start@shop.example", "secret123")
        MelrefenPreferences().saveCookie(login("start@shop.example", "secret123"))

        val main = openMain(startFromLauncher())

        assertEquals(LoginType.LOGIN, UserData.getInstance().loginType)
        // Four tabs when logged in, against three in the logged-out test.
        assertEquals(4, main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!.itemsCount)
    }

    @Test
    fun aNavigationActionOpensOnlyTheProfile() {
        MelrefenPreferences().showTutorial = false
        // A launch that carries KEY_ACTION takes the splash straight to the profile.
        val launch = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("KEY_ACTION", "show_newsletter_section")

        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(splash).nextStartedActivity
        // The started intent names ProfileFragment under SCREEN_KEY and forwards the action
        // unchanged. The null from the second pop shows that no tutorial or main screen was
        // started as well.
        assertEquals(ProfileFragment::class.java.name, next.getStringExtra("SCREEN_KEY"))
        assertEquals("show_newsletter_section", next.getStringExtra("KEY_ACTION"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun updateRequiredAnswerShowsTheUpdateDialog() {
        MelrefenPreferences().showTutorial = false
        // Makes the server's answer require an app update.
        backend.server.updateRequired = true

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing is started. The dialog found under "error_dialog" shows the outdated-version
        // text instead.
        assertNull(shadowOf(splash).nextStartedActivity)
        val dialog = splash.fragmentManager.findFragmentByTag("error_dialog").view!!
        assertEquals(splash.getString(R.string.error_out_dated_app_version),
                dialog.findViewById<TextView>(R.id.txt_dialog_message)!!.text.toString())
        dialog.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle() // lets ButterKnife's click debouncer enable clicks again
        // The positive button starts a view intent whose data points at the app store host.
        assertEquals("play.google.com", shadowOf(splash).nextStartedActivity.data!!.host)
    }

    @Test
    fun firstRunShowsTheTutorialAndStartNowOpensTheMainScreen() {
        // showTutorial is left at its default, so this is a first run. The splash clears the flag
        // on the way, so the next launch skips the tutorial.
        val next = startFromLauncher()
        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        assertFalse(MelrefenPreferences().showTutorial)

        val tutorial = Robolectric.buildActivity(TutorialActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The tutorial pager has four pages, and its animation view has a loaded composition.
        assertEquals(4, tutorial.findViewById<ViewPager>(R.id.pager)!!.adapter!!.count)
        assertNotNull(tutorial.findViewById<LottieAnimationView>(R.id.tutorialImageView)!!.composition)

        tutorial.findViewById<View>(R.id.tvStartNow)!!.performClick()
        // Start now leads to MainActivity. That intent is then run through ShopScreens, so the
        // test continues into the real main screen.
        val toMain = shadowOf(tutorial).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // Run on from the start: a code typed on the scanner tab's keypad gets its offer.
        val main = ShopScreens.start(MainActivity::class.java, toMain)
        // offerFor types the code on the scanner tab's keypad and returns the offer screen, whose
        // title field must show the expected product.
        assertEquals("The Quiet Harbour", ShopScreens.text(ShopScreens.offerFor(main, "9783161484100"), R.id.txt_product_title))
    }

    /** Signs in on the stand-in as the host's preparation and returns its session cookie. */
    private fun login(email: String, password: String): String {
        // The login goes over a plain HttpURLConnection as a PUT with a JSON body to the server's
        // api/v3/login/. It does not use the app's own client, so no app state changes.
        val connection = URL(backend.server.baseUrl() + "api/v3/login/").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        // Reading responseCode sends the request. Anything but 200 fails the test before any
        // cookie is read.
        assertEquals(200, connection.responseCode)
        // The header lookup ignores case because header name casing can vary. The status line's
        // null key simply does not match.
        val setCookies = connection.headerFields.entries.first { "Set-Cookie".equals(it.key, ignoreCase = true) }.value
        // Keeps only the name=value part of the session cookie. For example, "sessionid=abc;
        // Path=/" becomes "sessionid=abc". first() throws when no sessionid cookie was sent.
        return setCookies.first { it.startsWith("sessionid=") }.substringBefore(";")
    }
}
