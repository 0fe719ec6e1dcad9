/*
 * Exercises the profile's edit screens on Robolectric against the BackendRule server. Each test
 * starts from profileOf with its own mail address and password, which yields the main activity
 * whose profile tab is used. edit taps a profile row and follows the activity it starts; type and
 * tap drive that screen, and tap runs idle so posted work finishes before the checks. A save is
 * checked by its toast and by the screen finishing, then by the profile fields that shown reads
 * after leaveAndReturn(main), or by asking the server directly (lastActivationToken, canLogIn).
 * Two tests cut the backend off, one through the API URL system property and one through a
 * TestScheduler for RxJava IO work.
 */
package de.melrefen.ui.component.profile

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.leaveAndReturn
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.text
import de.melrefen.ui.component.loginScreen.AccountScreens
import de.melrefen.ui.component.loginScreen.AccountScreens.canLogIn
import de.melrefen.ui.component.loginScreen.AccountScreens.follow
import de.melrefen.ui.component.loginScreen.AccountScreens.profileFragment
import de.melrefen.ui.component.loginScreen.AccountScreens.profileOf
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.profile.address.EditAddressActivity
import de.melrefen.ui.component.profile.editBank.BankDataActivity
import de.melrefen.ui.component.profile.editMail.EditMailActivity
import de.melrefen.ui.component.profile.name.NameActivity
import de.melrefen.ui.component.profile.password.PasswordActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Jobs: the edit screens opened from the profile tab. Name and mail (PUT api/v3/user/), password
 * (PUT api/v3/user/change_password/), address (PUT api/v3/addresses/{id}/) and the bank account
 * with its IBAN (POST and PUT api/v3/bank_accounts/); the profile shows the result when it is
 * shown again.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditsTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        AccountScreens.closeAll()
        // UserData is a singleton that lives across tests in the same process, so without this the
        // login state of one test would carry into the next.
        UserData.getInstance().loginType = LoginType.LOGOUT
    }

    /**
     * row is the id of the profile line to tap. follow returns the activity this click started
     * from main, typed as the class given, so tests can call screen-specific views directly.
     */
    private fun <T : Activity> edit(main: MainActivity, row: Int, screen: Class<T>): T {
        profileFragment(main).requireView().findViewById<View>(row)!!.performClick()
        idle()
        return follow(main, screen)
    }

    /**
     * setText alone triggers the screens' input checks: tests assert a field error right after
     * typing, with no tap.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id)!!.setText(text)
    /**
     * idle after the click lets posted work and backend answers run before the caller checks
     * anything.
     */
    private fun Activity.tap(id: Int) {
        findViewById<View>(id)!!.performClick()
        idle()
    }
    /**
     * Reads the profile tab's text at call time, so it only sees new data after leaveAndReturn has
     * shown the profile again.
     */
    private fun shown(main: MainActivity, id: Int) = profileFragment(main).requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun changeTheName() {
        val main = profileOf(backend.server, "name@shop.test", "Secret123!")
        val screen = edit(main, R.id.ll_name, NameActivity::class.java)
        // The form opens filled with the account's current first name.
        assertEquals("Test", screen.findViewById<EditText>(R.id.et_first_name)!!.text.toString())

        // A single space counts as invalid, and the error shows as soon as it is typed.
        screen.type(R.id.et_first_name, " ")
        assertEquals(string(R.string.error_invalid), screen.findViewById<TextInputLayout>(R.id.input_layout_first_name)!!.error)
        screen.type(R.id.et_first_name, "Jonas")
        // The gender option is found by its label text anywhere in the window, not by id.
        ShopScreens.tap(screen.window.decorView, string(R.string.gender_male))
        screen.tap(R.id.btn_update)

        assertEquals(string(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        leaveAndReturn(main)
        // The profile line joins the gender label, the first name and the last name with single
        // spaces; the last name User was not edited and comes from the account.
        assertEquals(String.format("%s %s %s", string(R.string.gender_male), "Jonas", "User"), shown(main, R.id.tv_profile_name))
    }

    @Test
    fun changeTheMailAddressSendsAConfirmationLinkToTheNewOne() {
        val main = profileOf(backend.server, "old@shop.test", "Secret123!")
        val screen = edit(main, R.id.ll_email, EditMailActivity::class.java)
        // Before a new address is typed, the send button is off.
        assertFalse(screen.findViewById<View>(R.id.btn_edit_mail)!!.isClickable)

        screen.type(R.id.et_e_mail, "fresh@shop.test")
        screen.tap(R.id.btn_edit_mail)

        // The server holds an activation token for the new address only if the change request
        // reached it.
        assertNotNull(backend.server.lastActivationToken("fresh@shop.test"))
        assertTrue(screen.isFinishing)
        leaveAndReturn(main)
        // The profile already shows the new address on return, although the link has not been
        // followed.
        assertEquals("fresh@shop.test", shown(main, R.id.tv_profile_email))
    }

    @Test
    fun aMailChangeThatFailedCanBeSentAgain() {
        val main = profileOf(backend.server, "again@shop.test", "Secret123!")
        val screen = edit(main, R.id.ll_email, EditMailActivity::class.java)
        screen.type(R.id.et_e_mail, "later@shop.test")

        // The connection fails: nothing reaches the backend.
        System.setProperty("melrefen.api.url", "http://127.0.0.1:1/")
        // Nothing is expected to listen on port 1 of the loopback address, so this request fails
        // without reaching the server; the URL is restored right after the tap so the second
        // attempt can go through.
        screen.tap(R.id.btn_edit_mail)
        System.setProperty("melrefen.api.url", backend.server.baseUrl())
        // The failure shows a general dialog and keeps the screen open with the typed address, so
        // the same button can simply be tapped again.
        assertNotNull(generalDialog(screen))
        assertFalse(screen.isFinishing)

        screen.tap(R.id.btn_edit_mail)
        assertNotNull(backend.server.lastActivationToken("later@shop.test"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun changeThePassword() {
        val main = profileOf(backend.server, "pass@shop.test", "Secret123!")
        val screen = edit(main, R.id.ll_password, PasswordActivity::class.java)

        // The old password is checked by the backend.
        screen.type(R.id.et_old_password, "NotMine123!")
        screen.type(R.id.et_new_password, "Better456!")
        screen.tap(R.id.btn_save)
        // A wrong old password comes back as a general dialog, and the screen stays open.
        assertNotNull(generalDialog(screen))
        assertFalse(screen.isFinishing)

        // Only the old password is retyped; the new field still holds Better456! from the first
        // try.
        screen.type(R.id.et_old_password, "Secret123!")
        screen.tap(R.id.btn_save)
        assertEquals(string(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        // Checked with the server directly: the new password logs in and the old one no longer
        // does.
        assertTrue(canLogIn(backend.server, "pass@shop.test", "Better456!"))
        assertFalse(canLogIn(backend.server, "pass@shop.test", "Secret123!"))
    }

    @Test
    fun leavingWhileAChangeRunsHidesTheProgress() {
        val main = profileOf(backend.server, "away@shop.test", "Secret123!")
        // All four edit screens are opened and filled before the scheduler swap below, so whatever
        // they load on opening still answers; only the saves made afterwards stay pending.
        val screen = edit(main, R.id.ll_password, PasswordActivity::class.java)
        screen.type(R.id.et_old_password, "Secret123!")
        screen.type(R.id.et_new_password, "Better456!")
        val name = edit(main, R.id.ll_name, NameActivity::class.java)
        ShopScreens.tap(name.window.decorView, string(R.string.gender_male))
        val address = edit(main, R.id.ll_address, EditAddressActivity::class.java)
        address.type(R.id.et_city, "Hamburg")
        val bank = edit(main, R.id.ll_bank_data, BankDataActivity::class.java)
        bank.type(R.id.et_bank_holder_name, "Test User")
        // The same spaced IBAN that addAnIbanThenChangeIt shows the bank screen accepting.
        bank.type(R.id.et_bank_account_number, "DE89 3704 0044 0532 0130 00")

        // The requests have not answered yet when the user leaves and comes back.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        // Each save below starts its request on a TestScheduler that is never advanced, so it is
        // still pending when its screen is left and shown again.
        screen.tap(R.id.btn_save)
        leaveAndReturn(screen)
        // The screens name their progress bars differently, indeterminate_progress_bar or
        // indeterminateProgressBar, so each check uses its own screen's id.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.indeterminate_progress_bar)!!.visibility)
        name.tap(R.id.btn_update)
        leaveAndReturn(name)
        assertEquals(View.GONE, name.findViewById<View>(R.id.indeterminateProgressBar)!!.visibility)
        address.tap(R.id.btn_next)
        leaveAndReturn(address)
        assertEquals(View.GONE, address.findViewById<View>(R.id.indeterminateProgressBar)!!.visibility)
        bank.tap(R.id.btn_add_bank_data)
        leaveAndReturn(bank)
        assertEquals(View.GONE, bank.findViewById<View>(R.id.indeterminate_progress_bar)!!.visibility)
    }

    @Test
    fun changeTheAddress() {
        val main = profileOf(backend.server, "street@shop.test", "Secret123!")
        val screen = edit(main, R.id.ll_address, EditAddressActivity::class.java)
        // The form opens filled with the stored street.
        assertEquals("Teststrasse", screen.findViewById<EditText>(R.id.et_street)!!.text.toString())
        // The German marketplace's home countries (AT, DE, FR), the separator, Belgium; none twice.
        assertEquals(5, screen.findViewById<Spinner>(R.id.country_spinner)!!.adapter.count)

        screen.type(R.id.et_street, "Gartenweg")
        screen.type(R.id.et_house_number, "7")
        screen.type(R.id.et_postal_code, "20095")
        screen.type(R.id.et_city, "Hamburg")
        screen.tap(R.id.btn_next)

        assertEquals(string(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        leaveAndReturn(main)
        // The street line puts the house number before the street, and the city line the postal
        // code before the city, each joined by one space.
        assertEquals("7 Gartenweg", shown(main, R.id.tv_profile_address_street))
        assertEquals("20095 Hamburg", shown(main, R.id.tv_profile_address_city))
    }

    @Test
    fun addAnIbanThenChangeIt() {
        val main = profileOf(backend.server, "iban@shop.test", "Secret123!")
        var screen = edit(main, R.id.ll_bank_data, BankDataActivity::class.java)
        screen.type(R.id.et_bank_holder_name, "Test User")
        // A four-character IBAN is marked invalid as soon as it is typed.
        screen.type(R.id.et_bank_account_number, "DE12")
        assertEquals(string(R.string.error_invalid),
            screen.findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!.error)
        // The same IBAN typed in groups of four with spaces is accepted.
        screen.type(R.id.et_bank_account_number, "DE89 3704 0044 0532 0130 00")
        screen.tap(R.id.btn_add_bank_data)

        assertEquals(string(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(screen.isFinishing)
        leaveAndReturn(main)
        assertEquals("Test User", shown(main, R.id.tv_profile_bank_account_name))
        // The masked number keeps the last four characters: 22 characters without spaces minus 4
        // gives 18 asterisks, then 3000.
        assertEquals("******************3000", shown(main, R.id.tv_profile_bank_number))

        screen = edit(main, R.id.ll_bank_data, BankDataActivity::class.java)
        // Reopening shows the stored IBAN in full, without the spaces it was typed with.
        assertEquals("DE89370400440532013000", screen.findViewById<EditText>(R.id.et_bank_account_number)!!.text.toString())
        screen.type(R.id.et_bank_account_number, "DE02120300000000202051")
        // Saving another IBAN also finishes the screen, and the profile masks it the same way: 18
        // asterisks, then 2051.
        screen.tap(R.id.btn_add_bank_data)
        assertTrue(screen.isFinishing)
        leaveAndReturn(main)
        assertEquals("******************2051", shown(main, R.id.tv_profile_bank_number))
    }
}
