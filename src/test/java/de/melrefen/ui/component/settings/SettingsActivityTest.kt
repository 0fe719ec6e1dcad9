/*
 * Robolectric tests of the settings screen under BackendRule. Each test builds a fresh activity
 * through open(), which idles the main looper so that work posted during setup has run before any
 * assertion. The tests check which rows are shown, that toggling the scan-beep switch is written
 * to MelrefenPreferences and read back by a new screen, that the push row starts another activity,
 * and that a pending debug campaign URL is shown in one dialog and then cleared, so a second
 * opening shows nothing.
 */
package de.melrefen.ui.component.settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Switch
import org.robolectric.RuntimeEnvironment
import de.melrefen.App
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.ui.component.enableButterKnifeClicks
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.ui.component.dialogs.GeneralDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app settings: scan beep and push rows; the static pages URL row stays hidden. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Runs before each test, ahead of any open(), so that the performClick calls below reach the
     * screen's click handlers.
     */
    @Before
    fun clicks() = enableButterKnifeClicks()

    private fun open(): SettingsActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsActivity::class.java)
        intent.putExtra("key_show_bonus_dialog", false)
        // setup() takes the activity through create, start and resume, and get() hands back the
        // instance.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // Lets callbacks posted to the main looper during setup run, so the returned screen is in
        // its settled state.
        shadowOf(Looper.getMainLooper()).idle()
        return settings
    }

    @Test
    fun theScanBeepSwitchIsStoredAndTheUrlRowStaysHidden() {
        val settings = open()
        // The static pages URL row and its separator are GONE, and isShown on the URL field is
        // also false when a hidden parent hides it.
        assertEquals(View.GONE, settings.findViewById<View>(R.id.rl_static_pages_url)!!.visibility)
        assertEquals(View.GONE, settings.findViewById<View>(R.id.separator_url)!!.visibility)
        assertFalse(settings.findViewById<View>(R.id.base_url_et)!!.isShown)
        assertEquals(View.VISIBLE, settings.findViewById<View>(R.id.switch_push_notification)!!.visibility)

        val beep = settings.findViewById<Switch>(R.id.switch_audio)!!
        // On fresh preferences the beep switch starts checked. One click turns it off, and a new
        // MelrefenPreferences instance reads back the stored false.
        assertTrue(beep.isChecked)
        beep.performClick()
        assertFalse(MelrefenPreferences().isEnableScanBeepSound())
        // A second open() builds a new activity that sets the switch from the stored value, so it
        // opens unchecked.
        assertFalse(open().findViewById<Switch>(R.id.switch_audio)!!.isChecked)
    }

    @Test
    fun thePushRowLeadsToTheSystemsNotificationSettings() {
        val settings = open()
        settings.findViewById<View>(R.id.rl_push_notification)!!.performClick()
        // Only checks that some activity was started, not which one.
        assertNotNull(shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun aDebugPushShowsItsCampaignUrlOnce() {
        // Both static fields are set before open(), so the screen finds them while it is created.
        App.accenageDebug = "yes"
        App.campaignURL = "https://campaign.shop.example/spring"
        val settings = open()
        // The dialog is looked up in the platform fragment manager under "error_dialog", and its
        // "message" argument carries the campaign URL.
        val dialog = settings.fragmentManager.findFragmentByTag("error_dialog") as GeneralDialog
        assertEquals("https://campaign.shop.example/spring", dialog.arguments!!.getString("message"))
        // Both fields are reset to "" once shown, which is why the next open() finds no dialog
        // under that tag.
        assertEquals("", App.accenageDebug)
        assertEquals("", App.campaignURL)
        assertNull(open().fragmentManager.findFragmentByTag("error_dialog"))
    }
}
