/*
 * Tests the four opt-out activities, each built and set up directly and showing one Switch that
 * starts checked. toggle clicks it once, idles the main looper and expects the saved toast; the
 * tests then read the stored choice back through a new OptoutPreferences and, for Accengage and
 * Crashlytics, from the SDK itself. FirebaseCrashlytics.getInstance() needs a default FirebaseApp,
 * so Firebase is started before every test. Tracking is switched back on after every test because
 * the SDKs keep their state for the whole run.
 */
package de.melrefen.ui.component.optout

import android.app.Activity
import android.os.Looper
import android.widget.Switch
import com.ad4screen.sdk.A4S
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.remote.OptoutPreferences
import de.melrefen.ui.component.loginScreen.AccountScreens
import de.melrefen.ui.component.optout.accenage.AccengageOptOutActivity
import de.melrefen.ui.component.optout.adjust.AdjustOptOutActivity
import de.melrefen.ui.component.optout.crashlytics.CrashlyticsOptOutActivity
import de.melrefen.ui.component.optout.firebase.FirebaseOptOutActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The four opt-out screens: one switch each, showing the stored choice, switching the SDK and
 * storing the new choice.
 */
@RunWith(RobolectricTestRunner::class)
class OptOutActivitiesTest {

    @get:Rule
    val backend = BackendRule()

    /** The host's part: the system starts the manifest's Firebase init provider before the app runs. */
    @Before
    fun startFirebase() = AccountScreens.firebaseStarted()

    /** The SDKs keep their switch for the whole run; later tests start with tracking on again. */
    @After
    fun optBackIn() {
        // Both SDKs are re-enabled whatever the test switched, so the order the tests run in does
        // not matter.
        A4S.enableTracking(RuntimeEnvironment.getApplication())
        com.adjust.sdk.Adjust.enable()
    }

    private fun <T : Activity> toggle(screen: Class<T>): Switch {
        // setup() takes the activity through create, start and resume, so the switch already shows
        // the stored choice.
        val activity = Robolectric.buildActivity(screen).setup().get()
        // Idling lets posted work finish before the switch is read.
        shadowOf(Looper.getMainLooper()).idle()
        val switch = activity.findViewById<Switch>(R.id.enable_switch)!!
        // Holds only while no opt-out is stored for this screen, which is why each screen is
        // toggled just once per test.
        assertTrue("enabled until the user opts out", switch.isChecked)
        switch.performClick()
        // Idled so the toast posted after the change reaches ShadowToast.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        return switch
    }

    @Test
    fun eachOptOutSwitchesItsSdkAndIsRemembered() {
        toggle(AdjustOptOutActivity::class.java)
        // A new OptoutPreferences reads what the screen stored; false means opted out.
        assertFalse(OptoutPreferences().getAdjustOptout())

        toggle(AccengageOptOutActivity::class.java)
        assertFalse(OptoutPreferences().getAccengageOptout())
        assertFalse(A4S.isTrackingEnabled())

        toggle(FirebaseOptOutActivity::class.java)
        assertFalse(OptoutPreferences().getFirebaseOptOut())

        toggle(CrashlyticsOptOutActivity::class.java)
        assertFalse(OptoutPreferences().getCrashlyticsOptout())
        assertFalse(FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled)

        // opened again, each screen shows the stored choice
        for (screen in listOf(AdjustOptOutActivity::class.java, AccengageOptOutActivity::class.java,
                FirebaseOptOutActivity::class.java, CrashlyticsOptOutActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertFalse(screen.simpleName, activity.findViewById<Switch>(R.id.enable_switch)!!.isChecked)
        }
    }

    @Test
    fun optingBackInEnablesTheSdkAgain() {
        toggle(AccengageOptOutActivity::class.java)
        val again = Robolectric.buildActivity(AccengageOptOutActivity::class.java).setup().get()
        // No idle follows this click, so the preference and the SDK state checked next are set by
        // the click itself.
        again.findViewById<Switch>(R.id.enable_switch)!!.performClick()
        // true means opted back in, the reverse of the false stored by toggle.
        assertTrue(OptoutPreferences().getAccengageOptout())
        assertTrue(A4S.isTrackingEnabled())
    }
}
