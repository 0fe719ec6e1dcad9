/*
 * Checks the profile tab after a login against the backend rule's server. It covers the user,
 * address and bank sections, logging out, and the newsletter flow from opt-in to opt-out. Each
 * test logs in through profileOf and reads views of the profile fragment through small extension
 * helpers. Whenever a check depends on data reloaded from the server, the test calls
 * leaveAndReturn and looks the fragment up again. Every screen is closed and the user logged out
 * after each test.
 */
package de.melrefen.ui.component.profile

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.leaveAndReturn
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.loginScreen.AccountScreens
import de.melrefen.ui.component.loginScreen.AccountScreens.follow
import de.melrefen.ui.component.loginScreen.AccountScreens.profileFragment
import de.melrefen.ui.component.loginScreen.AccountScreens.profileOf
import de.melrefen.ui.component.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Job: the profile tab after a login. It shows the user data (GET api/v3/user/), the address (GET
 * api/v3/addresses/) and the bank data (GET api/v3/bank_accounts/), logs out (PUT api/v3/logout/),
 * and runs the newsletter section: subscribe with the opt-in dialog, resend the opt-in mail,
 * choose interests, unsubscribe (api/v3/user/newsletter/...).
 */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() {
        AccountScreens.closeAll()
        UserData.getInstance().loginType = LoginType.LOGOUT
    }

    /**
     * shown returns a view's text, isShown whether it is VISIBLE, and tap clicks and then idles so
     * responses are handled before the next check.
     */
    private fun ProfileFragment.shown(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()
    private fun ProfileFragment.isShown(id: Int) = requireView().findViewById<View>(id)!!.visibility == View.VISIBLE
    private fun ProfileFragment.tap(id: Int) {
        requireView().findViewById<View>(id)!!.performClick()
        idle()
    }

    @Test
    fun showsUserAddressAndNoBankDataThenLogsOut() {
        val main = profileOf(backend.server, "profile@shop.test", "Secret123!")
        val profile = profileFragment(main)

        // The account profileOf creates is female, named "Test User", with a Berlin address and no
        // bank account.
        assertEquals(String.format("%s %s %s", string(R.string.gender_female), "Test", "User"), profile.shown(R.id.tv_profile_name))
        assertEquals("profile@shop.test", profile.shown(R.id.tv_profile_email))
        assertEquals("Test User", profile.shown(R.id.tv_profile_address_name))
        assertEquals("1 Teststrasse", profile.shown(R.id.tv_profile_address_street))
        assertEquals("10115 Berlin", profile.shown(R.id.tv_profile_address_city))
        // With no bank account the number stays hidden and a hint shows instead; the hidden
        // progress bar means loading is done.
        assertFalse(profile.isShown(R.id.tv_profile_bank_number))
        assertTrue(profile.isShown(R.id.tv_profile_bank_hint))
        assertFalse(profile.isShown(R.id.indeterminateProgressBar))

        profile.tap(R.id.logout_button)
        assertEquals(LoginType.LOGOUT, UserData.getInstance().loginType)
        assertEquals(string(R.string.logout_successful_toast), ShadowToast.getTextOfLatestToast())
        // Logging out must start MainActivity; follow is handed that class.
        follow(main, MainActivity::class.java)
    }

    @Test
    fun newsletterSubscribeResendTheMailChooseInterestsAndUnsubscribe() {
        val main = profileOf(backend.server, "news@shop.test", "Secret123!")
        var profile = profileFragment(main)
        // A new account starts without a newsletter subscription.
        assertEquals(string(R.string.profile_newslatter_not_subscribed), profile.shown(R.id.tv_profile_newsletter))

        // Subscribe through the opt-in dialog: the backend then waits for the link in its mail.
        profile.tap(R.id.btn_newsletter_opt_in)
        // The latest dialog is the opt-in dialog; its OK button sends the subscription.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok)!!.performClick()
        idle()
        // Until the link in the mail is used the status is pending, and a button to resend the
        // mail appears.
        assertEquals(string(R.string.newsletter_pending), profile.shown(R.id.tv_profile_newsletter))
        assertTrue(profile.isShown(R.id.email_resend_button))
        profile.tap(R.id.email_resend_button)
        assertEquals(string(R.string.request_confirm_mail_success), ShadowToast.getTextOfLatestToast())

        // The user used the link; back on the profile the interests can be chosen.
        backend.server.confirmNewsletter("news@shop.test")
        leaveAndReturn(main)
        // The fragment is looked up again so the checks read the one now on screen.
        profile = profileFragment(main)
        assertEquals(string(R.string.profile_newslatter_subscribed), profile.shown(R.id.tv_profile_newsletter))
        val fashion = profile.requireView().findViewById<CheckBox>(R.id.cb_newsletter_interest_fashion)
        assertFalse(fashion!!.isChecked)
        // The save button for interests stays hidden until an interest is changed.
        assertFalse(profile.isShown(R.id.btn_save_newsletter_options))
        fashion!!.performClick()
        idle()
        assertTrue(profile.isShown(R.id.btn_save_newsletter_options))
        profile.tap(R.id.btn_save_newsletter_options)
        assertEquals(string(R.string.data_saved_toast), ShadowToast.getTextOfLatestToast())
        leaveAndReturn(main)
        // The checked box after returning comes from the interests saved on the server.
        assertTrue(profileFragment(main).requireView().findViewById<CheckBox>(R.id.cb_newsletter_interest_fashion)!!.isChecked)

        profile = profileFragment(main)
        // Opting out returns the status to not subscribed and shows the subscribe button again.
        profile.tap(R.id.tv_newsletter_opt_out)
        assertEquals(string(R.string.profile_newslatter_not_subscribed), profile.shown(R.id.tv_profile_newsletter))
        assertTrue(profile.isShown(R.id.btn_newsletter_opt_in))
    }
}
