/*
 * Tests the login tab of the main screen against the backend rule's server. Helpers from
 * AccountScreens open the tab, type the address and password and tap login, and idle() then
 * delivers the answer. Each outcome is read from the general dialog, the latest toast, the tokens
 * the server recorded, and the login type held in the UserData singleton. The marketplace and the
 * login type are shared singletons, so tearDown puts both back and closes the opened screens after
 * every test.
 */
package de.melrefen.ui.component.loginScreen

import android.view.View
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens.field
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.leaveAndReturn
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.tap
import de.melrefen.ui.component.cart.ShopScreens.text
import de.melrefen.ui.component.forgetPassword.ForgetPasswordDialog
import de.melrefen.ui.component.loginScreen.AccountScreens.call
import de.melrefen.ui.component.loginScreen.AccountScreens.follow
import de.melrefen.ui.component.loginScreen.AccountScreens.logIn
import de.melrefen.ui.component.loginScreen.AccountScreens.loginFragment
import de.melrefen.ui.component.loginScreen.AccountScreens.openLoginTab
import de.melrefen.ui.component.loginScreen.AccountScreens.registerOnBackend
import de.melrefen.ui.component.mainActivity.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Job: log in on the login tab of the main screen (PUT api/v3/login/), with the dialogs it leads
 * to: a wrong password, a mail address not yet confirmed (resend the link, POST
 * api/v3/activation/request/), an account of another marketplace, and the forgotten password
 * (POST api/v3/password/request/).
 */
@RunWith(RobolectricTestRunner::class)
class LoginFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        AccountScreens.closeAll()
        // The Austrian account test switches the marketplace, so it is set back for the tests that
        // follow.
        MarketPlaceManager.getInstance().setCurrentMarketPlace("melrefen_de")
        // Resets the shared login type, so no test begins already logged in.
        UserData.getInstance().loginType = LoginType.LOGOUT
    }

    @Test
    fun wrongPasswordOnceThenTheRightOne() {
        backend.server.seedUser("login@shop.test", "Secret123!")
        val main = openLoginTab()

        logIn(main, "login@shop.test", "wrong-one")
        val error = generalDialog(main)
        assertNotNull(error)
        // The wrong password maps to the message with code e5000, and the login type stays LOGOUT.
        assertEquals(string(R.string.mxerrormessagewithcodee5000), text(error!!, R.id.txt_dialog_message))
        assertEquals(LoginType.LOGOUT, UserData.getInstance().loginType)
        // Null here means no screen was started after the failed login.
        assertNull(shadowOf(main).nextStartedActivity)
        // Closes the error so the second attempt starts from a clear tab.
        error.view!!.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        idle()

        logIn(main, "login@shop.test", "Secret123!")
        assertEquals(string(R.string.login_successful_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(LoginType.LOGIN, UserData.getInstance().loginType)
        // The login tab was opened by the main screen, which opens itself again logged in.
        val loggedIn = follow(main, MainActivity::class.java)
        // The extra defaults to true here, so only an explicit false from the login path passes.
        assertFalse(loggedIn.intent.getBooleanExtra("show_consent_dialog", true))
    }

    @Test
    fun unconfirmedMailAddressResendsTheConfirmationLink() {
        registerOnBackend(backend.server, "new@shop.test", "Secret123!")
        // The first link's token is kept so the resend can be proved to create a new one.
        val firstLink = backend.server.lastActivationToken("new@shop.test")
        val main = openLoginTab()

        logIn(main, "new@shop.test", "Secret123!")
        val resend = generalDialog(main)!!
        // An unconfirmed address maps to code e5006, and the dialog's positive button offers to
        // send the link again.
        assertEquals(string(R.string.mxerrormessagewithcodee5006), text(resend, R.id.txt_dialog_message))
        assertEquals(string(R.string.send_again), text(resend, R.id.btn_dialog_positive))
        resend.view!!.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        idle()

        assertEquals(string(R.string.email_sended), ShadowToast.getTextOfLatestToast())
        // A different token shows the server issued a fresh link.
        assertNotEquals(firstLink, backend.server.lastActivationToken("new@shop.test"))
        assertFalse(resend.isAdded)
        assertEquals(LoginType.LOGOUT, UserData.getInstance().loginType)
    }

    @Test
    fun accountOfAnotherMarketplaceShowsTheChangeDialogAndSwitches() {
        registerOnBackend(backend.server, "wien@shop.test", "Secret123!", country = "at", postalCode = "1010")
        val token = backend.server.lastActivationToken("wien@shop.test")
        // The account is confirmed first, so login reaches the marketplace check and not the
        // unconfirmed-mail dialog.
        assertEquals(200, call(backend.server, "PUT", "api/v3/activation/confirm/$token/", null).first)
        val main = openLoginTab()

        logIn(main, "wien@shop.test", "Secret123!")
        val change = generalDialog(main)!!
        assertTrue(text(change, R.id.txt_dialog_message).contains(string(R.string.country_austria)))
        // The marketplace has already switched to the account's country before the dialog is
        // confirmed.
        assertEquals("melrefen_at", MarketPlaceManager.getInstance().currentMarketPlace.marketplaceName)
        assertNull(shadowOf(main).nextStartedActivity)

        change.view!!.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        idle()
        follow(main, MainActivity::class.java)
        // Nothing further is started after the main screen opens again.
        assertNull(shadowOf(main).nextStartedActivity)
        assertEquals(LoginType.LOGIN, UserData.getInstance().loginType)
    }

    @Test
    fun forgottenPasswordRequestsAResetLink() {
        backend.server.seedUser("forgot@shop.test", "Secret123!")
        val main = openLoginTab()
        val dialog = forgetPasswordDialog(main)
        val request = dialog.view!!.findViewById<View>(R.id.btn_request_password)

        field(dialog.view!!, string(R.string.prompt_email)).setText("not-a-mail")
        // setText fires the field's watcher at once; an address that is not valid keeps the button
        // off.
        assertFalse(request!!.isClickable)
        field(dialog.view!!, string(R.string.prompt_email)).setText("forgot@shop.test")
        assertTrue(request!!.isClickable)
        request!!.performClick()
        idle()

        assertEquals(string(R.string.email_sent_toast), ShadowToast.getTextOfLatestToast())
        assertNotNull(backend.server.lastResetToken("forgot@shop.test"))
        assertFalse(dialog.isAdded)
    }

    @Test
    fun anAddressWithALongTopLevelDomainAsksForAResetLinkAndLogsIn() {
        // The address ends in a long top-level domain, which the mail check must accept for the
        // request to go out.
        backend.server.seedUser("anna@buecher.hamburg", "Secret123!")
        val main = openLoginTab()
        val dialog = forgetPasswordDialog(main)
        field(dialog.view!!, string(R.string.prompt_email)).setText("anna@buecher.hamburg")
        val request = dialog.view!!.findViewById<View>(R.id.btn_request_password)!!
        assertTrue(request.isClickable)
        request.performClick()
        idle()
        assertNotNull(backend.server.lastResetToken("anna@buecher.hamburg"))

        logIn(main, "anna@buecher.hamburg", "Secret123!")
        assertEquals(LoginType.LOGIN, UserData.getInstance().loginType)
    }

    @Test
    fun leavingWhileTheLoginRunsHidesTheProgress() {
        val main = openLoginTab()
        // This address was never seeded, so the first attempt fails and shows an error, which is
        // then dismissed.
        logIn(main, "away@shop.test", "wrong-one")
        generalDialog(main)!!.dismiss()

        // The request has not answered yet when the user leaves and comes back.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        logIn(main, "away@shop.test", "Secret123!")
        leaveAndReturn(main)
        // The loader must be gone after returning, even though the request is still pending.
        assertEquals(View.GONE, loginFragment(main).requireView().findViewById<View>(R.id.rl_loader)!!.visibility)
    }

    private fun forgetPasswordDialog(main: MainActivity): ForgetPasswordDialog {
        tap(loginFragment(main).requireView(), string(R.string.forget_password))
        // The dialog sits on the platform fragment manager under the tag forget_password.
        return main.fragmentManager.findFragmentByTag("forget_password") as ForgetPasswordDialog
    }
}
