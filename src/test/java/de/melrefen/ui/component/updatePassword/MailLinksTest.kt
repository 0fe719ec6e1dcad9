package de.melrefen.ui.component.updatePassword

import android.view.View
import android.widget.EditText
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.text
import de.melrefen.ui.component.confirmEmail.ConfirmEmailActivity
import de.melrefen.ui.component.loginScreen.AccountScreens
import de.melrefen.ui.component.loginScreen.AccountScreens.call
import de.melrefen.ui.component.loginScreen.AccountScreens.canLogIn
import de.melrefen.ui.component.loginScreen.AccountScreens.follow
import de.melrefen.ui.component.loginScreen.AccountScreens.openLink
import de.melrefen.ui.component.loginScreen.AccountScreens.registerOnBackend
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Jobs: the links the backend mails. A password-reset link (…/reset?token=) opens
 * UpdatePasswordActivity through the splash and the main screen, which sets the new password
 * (POST api/v3/password/reset/); a confirmation link (…/confirm-email?token=) opens
 * ConfirmEmailActivity, which confirms the address (PUT api/v3/activation/confirm/{token}/).
 */
@RunWith(RobolectricTestRunner::class)
class MailLinksTest {

    @get:Rule
    val backend = BackendRule()

    @Before
    fun noTutorial() {
        MelrefenPreferences().showTutorial = false
    }

    @After
    fun tearDown() {
        AccountScreens.closeAll()
        UserData.getInstance().loginType = LoginType.LOGOUT
    }

    private fun openResetLink(token: String?): UpdatePasswordActivity {
        val main = openLink("https://www.shop-de.example/de/passwort/reset?token=$token")
        return follow(main, UpdatePasswordActivity::class.java)
    }

    private fun UpdatePasswordActivity.save(password: String, repeated: String) {
        findViewById<EditText>(R.id.new_password)!!.setText(password)
        findViewById<EditText>(R.id.confirm_new_password)!!.setText(repeated)
        findViewById<View>(R.id.save_button)!!.performClick()
        idle()
    }

    @Test
    fun resetLinkSetsTheNewPassword() {
        backend.server.seedUser("reset@shop.test", "OldSecret1!")
        call(backend.server, "POST", "api/v3/password/request/", """{"email":"reset@shop.test"}""")
        val token = backend.server.lastResetToken("reset@shop.test")
        assertNotNull(token)

        val screen = openResetLink(token)
        screen.save("NewSecret2!", "NewSecret2!")

        assertEquals(string(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(canLogIn(backend.server, "reset@shop.test", "NewSecret2!"))
        assertFalse(canLogIn(backend.server, "reset@shop.test", "OldSecret1!"))
    }

    @Test
    fun resetPasswordRulesAndAnUsedToken() {
        backend.server.seedUser("rules@shop.test", "OldSecret1!")
        call(backend.server, "POST", "api/v3/password/request/", """{"email":"rules@shop.test"}""")
        val screen = openResetLink(backend.server.lastResetToken("rules@shop.test"))

        // Not repeated the same, then too weak: nothing is sent.
        screen.save("NewSecret2!", "NewSecret3!")
        assertEquals(string(R.string.error_password_mismatch), ShadowToast.getTextOfLatestToast())
        assertEquals(string(R.string.error_invalid), screen.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.new_password_input)!!.error)
        screen.save("newsecret", "newsecret")
        assertTrue(canLogIn(backend.server, "rules@shop.test", "OldSecret1!"))

        // The link works once.
        screen.save("NewSecret2!", "NewSecret2!")
        screen.save("NewSecret4!", "NewSecret4!")
        val error = generalDialog(screen)!!
        assertEquals(string(R.string.mxerrormessagewithcodee5002), text(error, R.id.txt_dialog_message))
        assertTrue(canLogIn(backend.server, "rules@shop.test", "NewSecret2!"))
    }

    @Test
    fun confirmationLinkConfirmsTheMailAddress() {
        registerOnBackend(backend.server, "confirm@shop.test", "Secret123!")
        assertFalse(canLogIn(backend.server, "confirm@shop.test", "Secret123!"))
        val token = backend.server.lastActivationToken("confirm@shop.test")

        val main = openLink("https://www.shop-de.example/confirm-email?token=$token")
        val screen = follow(main, ConfirmEmailActivity::class.java)
        screen.findViewById<View>(R.id.ok_button)!!.performClick()
        idle()

        assertEquals(string(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        assertTrue(canLogIn(backend.server, "confirm@shop.test", "Secret123!"))
    }

    @Test
    fun confirmationLinkWithoutTokenOrWithAnUnknownOne() {
        val withoutToken = follow(openLink("https://www.shop-de.example/confirm-email"), ConfirmEmailActivity::class.java)
        withoutToken.findViewById<View>(R.id.ok_button)!!.performClick()
        idle()
        assertEquals(string(R.string.error_unknown_user), ShadowToast.getTextOfLatestToast())

        val unknown = follow(openLink("https://www.shop-de.example/confirm-email?token=nope"), ConfirmEmailActivity::class.java)
        unknown.findViewById<View>(R.id.ok_button)!!.performClick()
        idle()
        assertEquals(string(R.string.mxerrormessagewithcodee5002), text(generalDialog(unknown)!!, R.id.txt_dialog_message))
    }
}
