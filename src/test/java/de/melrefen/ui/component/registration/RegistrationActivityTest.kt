/*
 * Walks the three-step registration started from the login tab on Robolectric against the
 * BackendRule server. openRegistration taps the login tab's register button and follows the
 * RegistrationActivity it starts. The steps are fragments shown in fl_container and read with
 * step; fillName, fillAddress and fillMail fill a step and tap its button, and the flow moves on
 * only when the input passes. Results are read from the fragment now shown, from the server's
 * activation tokens and from the UserData singleton's login type, which tearDown resets to LOGOUT.
 * One test swaps the RxJava IO scheduler for a TestScheduler so the register request stays
 * pending.
 */
package de.melrefen.ui.component.registration

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.fragment.app.Fragment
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
import de.melrefen.ui.component.loginScreen.AccountScreens.follow
import de.melrefen.ui.component.loginScreen.AccountScreens.loginFragment
import de.melrefen.ui.component.loginScreen.AccountScreens.openLoginTab
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.registration.addressFragment.RegistrationAddressFragment
import de.melrefen.ui.component.registration.mailFragment.RegistrationMailFragment
import de.melrefen.ui.component.registration.nameFragment.RegistrationNameFragment
import de.melrefen.ui.component.registration.registrationSuccess.RegistrationSuccessActivity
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

/**
 * Job: register from the login tab in three steps (name, address with the countries of GET
 * api/v3/countries/, mail and password), POST api/v3/user/register/, then the success screen
 * leads back to the main screen logged in.
 */
@RunWith(RobolectricTestRunner::class)
class RegistrationActivityTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own rule and
     * server.
     */
    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        AccountScreens.closeAll()
        // UserData outlives the test, so a registration that logged in would otherwise leave the
        // next test logged in.
        UserData.getInstance().loginType = LoginType.LOGOUT
    }

    private fun openRegistration(): RegistrationActivity {
        val main = openLoginTab()
        loginFragment(main).requireView().findViewById<View>(R.id.btn_register)!!.performClick()
        idle()
        // follow returns the RegistrationActivity that the click started from main.
        return follow(main, RegistrationActivity::class.java)
    }

    /**
     * The cast is checked because T is reified: asking for the wrong step throws
     * ClassCastException. Tests that only ask which step is shown therefore use step<Fragment>()
     * with an is check.
     */
    private inline fun <reified T : Fragment> RegistrationActivity.step(): T =
        supportFragmentManager.findFragmentById(R.id.fl_container) as T

    private fun Fragment.type(id: Int, text: String) = requireView().findViewById<EditText>(id)!!.setText(text)
    private fun Fragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        idle()
    }
    /**
     * Null when the layout shows no error, so comparing it with error_invalid fails if the error
     * is missing.
     */
    private fun Fragment.error(id: Int) = requireView().findViewById<TextInputLayout>(id)!!.error?.toString()

    private fun RegistrationActivity.fillName() {
        val name = step<RegistrationNameFragment>()
        name.type(R.id.et_first_name, "Mara")
        name.type(R.id.et_last_name, "Lenz")
        // The gender option is picked by its label text inside the step's view.
        ShopScreens.tap(name.requireView(), string(R.string.gender_female))
        name.tap(R.id.btn_next)
    }

    /**
     * The five-digit default passes the postal code check; callers pass another code only to test
     * that check.
     */
    private fun RegistrationActivity.fillAddress(postalCode: String = "10117") {
        val address = step<RegistrationAddressFragment>()
        address.type(R.id.et_street, "Unter den Linden")
        address.type(R.id.et_house_number, "5")
        address.type(R.id.et_postal_code, postalCode)
        address.type(R.id.et_city, "Berlin")
        address.tap(R.id.btn_next)
    }

    /**
     * repeated defaults to mail, so passing a different value tests the repeat check; the fields
     * are found by their label text, not by id.
     */
    private fun RegistrationActivity.fillMail(mail: String, repeated: String = mail, password: String = "Secret123!") {
        val step = step<RegistrationMailFragment>()
        ShopScreens.field(step.requireView(), string(R.string.prompt_email)).setText(mail)
        ShopScreens.field(step.requireView(), string(R.string.email_repeat)).setText(repeated)
        val passwordField = ShopScreens.field(step.requireView(), string(R.string.password))
        // The password field must mask its input before anything is typed.
        assertTrue(passwordField.transformationMethod is PasswordTransformationMethod)
        passwordField.setText(password)
        step.tap(R.id.btn_register)
    }

    @Test
    fun registerWithNameAddressAndMailThenBackToTheMainScreen() {
        val registration = openRegistration()
        registration.fillName()

        val address = registration.step<RegistrationAddressFragment>()
        val countries = address.requireView().findViewById<Spinner>(R.id.country_spinner)
        // The four home countries, the separator, then the stand-in's other country (Belgium): the
        // home countries of the server's list are not listed a second time.
        assertEquals(6, countries!!.adapter.count)
        // Germany is preselected.
        assertEquals(string(R.string.germany), countries!!.selectedItem)
        registration.fillAddress()

        registration.fillMail("mara@shop.test")
        // The token shows the register request reached the server with this address, and the app
        // counts itself logged in right after.
        assertNotNull(backend.server.lastActivationToken("mara@shop.test"))
        assertEquals(LoginType.LOGIN, UserData.getInstance().loginType)

        // The success screen is started from the registration activity; its next button leads to
        // MainActivity and finishes the success screen.
        val success = follow(registration, RegistrationSuccessActivity::class.java)
        success.findViewById<View>(R.id.btn_next)!!.performClick()
        idle()
        follow(success, MainActivity::class.java)
        assertTrue(success.isFinishing)
    }

    @Test
    fun eachStepChecksItsFieldsBeforeGoingOn() {
        val registration = openRegistration()
        val name = registration.step<RegistrationNameFragment>()
        name.type(R.id.et_first_name, " ")
        name.tap(R.id.btn_next)
        assertEquals(string(R.string.error_invalid), name.error(R.id.inputLayout_first_name))
        // A single space is invalid: the error shows and the name step stays.
        assertTrue(registration.step<Fragment>() is RegistrationNameFragment)

        registration.fillName()
        val address = registration.step<RegistrationAddressFragment>()
        // A German postal code has five digits.
        address.type(R.id.et_postal_code, "1011")
        // The four-digit code is flagged as soon as it is typed, before next is tapped.
        assertEquals(string(R.string.error_invalid), address.error(R.id.input_layout_postal_code))
        // fillAddress retypes every field with the short code and taps next, which does not move
        // on.
        registration.fillAddress(postalCode = "1011")
        assertTrue(registration.step<Fragment>() is RegistrationAddressFragment)
        // With the default postal code the flow moves on to the mail step.
        registration.fillAddress()

        // The repeated mail differs: nothing is sent. A weak password keeps the button off.
        registration.fillMail("lena@shop.test", repeated = "lena@shop.tested")
        // fillMail tapped register with the differing repeat, and the mail step is still shown.
        val mail = registration.step<RegistrationMailFragment>()
        // et_varified_e_mail holds the repeated mail; retyping it makes both match, so only the
        // password is left to check.
        mail.type(R.id.et_varified_e_mail, "lena@shop.test")
        mail.type(R.id.et_password, "secret")
        assertEquals(string(R.string.error_invalid), mail.error(R.id.input_layout_password))
        // With the weak password the register button is not clickable at all.
        assertFalse(mail.requireView().findViewById<View>(R.id.btn_register)!!.isClickable)
        mail.type(R.id.et_password, "Secret123!")
        assertTrue(mail.requireView().findViewById<View>(R.id.btn_register)!!.isClickable)
        // The button is never tapped after it becomes clickable, so no token exists and the state
        // is not LOGIN.
        assertNull(backend.server.lastActivationToken("lena@shop.test"))
        assertNotEquals(LoginType.LOGIN, UserData.getInstance().loginType)
    }

    @Test
    fun aTakenMailAddressIsRefusedByTheBackend() {
        // The account exists before registration starts, so the backend refuses the same address.
        backend.server.seedUser("taken@shop.test", "Secret123!")
        val registration = openRegistration()
        registration.fillName()
        registration.fillAddress()
        registration.fillMail("taken@shop.test")

        val error = generalDialog(registration)
        assertNotNull(error)
        // The dialog shows the resource text for this error code.
        assertEquals(string(R.string.mxerrormessagewithcodee5001), text(error!!, R.id.txt_dialog_message))
        // The flow stays on the mail step and is not logged in.
        assertTrue(registration.step<Fragment>() is RegistrationMailFragment)
        assertNotEquals(LoginType.LOGIN, UserData.getInstance().loginType)
    }

    @Test
    fun leavingWhileTheRegistrationRunsHidesTheProgress() {
        val registration = openRegistration()
        registration.fillName()
        // Name and address steps finish while IO work still runs, so the address step's country
        // list has loaded before the swap below.
        registration.fillAddress()

        // The registration has not answered yet when the user leaves and comes back.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        // The register request runs on a TestScheduler that is never advanced, so it never
        // answers.
        registration.fillMail("slow@shop.test")
        leaveAndReturn(registration)
        // The mail step is still shown because no answer moved the flow on.
        val progress = registration.step<RegistrationMailFragment>().requireView().findViewById<View>(R.id.indeterminate_progress_bar)
        assertEquals(View.GONE, progress!!.visibility)
    }
}
