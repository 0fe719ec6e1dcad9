/*
 * Checks the terms-consent dialog end to end. The helper seeds an account, publishes a terms
 * version, logs in through the login tab, starts the main screen by hand with the intent the login
 * produced, and finds the dialog by its tag. Each test presses one dialog button. It then verifies
 * the app's login state and, through a separate raw login request, whether the backend still
 * requires consent for that account. Teardown closes the account screens and forces the login type
 * back to logged out, because UserData is a shared singleton.
 */
package de.melrefen.ui.component.dialogs.termsandconditionconsent

import android.view.View
import android.widget.TextView
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.start
import de.melrefen.ui.component.loginScreen.AccountScreens
import de.melrefen.ui.component.loginScreen.AccountScreens.logIn
import de.melrefen.ui.component.loginScreen.AccountScreens.openLoginTab
import de.melrefen.ui.component.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job: consent to new terms and conditions after login. When the backend has published terms the
 * user has not accepted, the login opens the main screen with the consent dialog; accepting sends
 * the current version (GET api/v3/static_content/terms_and_conditions/, PUT
 * api/v3/user/terms_and_conditions_consent/), declining logs out.
 */
@RunWith(RobolectricTestRunner::class)
class TermsAndConditionConsentDialogTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        AccountScreens.closeAll()
        // Set explicitly because the accept test ends with the singleton in LOGIN.
        UserData.getInstance().loginType = LoginType.LOGOUT
    }

    /** New terms are out; the user logs in and the main screen opens again with the consent dialog. */
    private fun loginAfterNewTerms(email: String): Pair<MainActivity, TermsAndConditionConsentDialog> {
        // The password must match the one consentNeeded sends, or its login request would not
        // return the consent flag.
        backend.server.seedUser(email, "Secret123!")
        backend.server.publishTermsVersion("2099-01")
        val loginTab = openLoginTab()
        logIn(loginTab, email, "Secret123!")
        val next = shadowOf(loginTab).nextStartedActivity
        // The login has to flag the dialog in the extras of the activity it starts. That same
        // intent is then handed to start so MainActivity sees it.
        assertTrue(next.getBooleanExtra("show_consent_dialog", false))
        val main = start(MainActivity::class.java, next)
        // Looked up through the framework fragment manager under the dialog's tag. A missing
        // dialog fails at assertNotNull below rather than at the cast.
        val dialog = main.fragmentManager.findFragmentByTag(TermsAndConditionConsentDialog.ERROR_DIALOG_TAG)
        assertNotNull(dialog)
        return main to dialog as TermsAndConditionConsentDialog
    }

    /** Whether the backend still asks this account to consent (its own login, outside the app). */
    private fun consentNeeded(email: String): Boolean {
        // A raw HTTP login, independent of the app's own session, so the answer reflects only what
        // the backend has stored.
        val connection = URL(backend.server.baseUrl() + "api/v3/login/").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"Secret123!"}""".toByteArray()) }
        val body = connection.inputStream.bufferedReader().readText()
        // Plain substring match, so it depends on the JSON having no space after the colon.
        return body.contains("\"is_terms_and_conditions_consent_needed\":true")
    }

    @Test
    fun acceptTheNewTerms() {
        val (main, dialog) = loginAfterNewTerms("terms@shop.test")
        val message = dialog.view!!.findViewById<TextView>(R.id.txt_dialog_message)!!.text.toString()
        assertTrue(message.contains(main.getString(R.string.new_gtc)))
        // Consent is still required before any button is pressed, so the false result after the
        // click can only come from accepting.
        assertTrue(consentNeeded("terms@shop.test"))

        dialog.view!!.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        // Lets the posted work from the click finish before backend and dialog state are checked.
        idle()

        assertFalse(consentNeeded("terms@shop.test"))
        assertFalse(dialog.isAdded)
        assertEquals(LoginType.LOGIN, UserData.getInstance().loginType)
    }

    @Test
    fun declineTheNewTermsLogsOut() {
        val (main, dialog) = loginAfterNewTerms("nope@shop.test")

        dialog.view!!.findViewById<View>(R.id.btn_dialog_negative)!!.performClick()
        idle()

        assertEquals(LoginType.LOGOUT, UserData.getInstance().loginType)
        // Declining must leave the backend still asking this account for consent.
        assertTrue(consentNeeded("nope@shop.test"))
        val reopened = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, reopened.component!!.className)
        // The relaunched main screen carries no KEY_ACTION extra.
        assertNull(reopened.getStringExtra("KEY_ACTION"))
    }
}
