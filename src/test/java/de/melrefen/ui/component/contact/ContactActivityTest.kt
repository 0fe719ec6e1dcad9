/*
 * Drives the contact screen under Robolectric with the backend rule active. One test taps the
 * mail, phone and chat cards in turn and checks the intent each click starts. The other switches
 * the marketplace singleton and checks that the chat card is hidden. The marketplace is
 * process-wide state, so the teardown sets it back after every test, and the first test relies on
 * that value because it never sets one itself.
 */
package de.melrefen.ui.component.contact

import android.content.Intent
import android.os.Looper
import android.view.View
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.ui.component.enableButterKnifeClicks
import de.melrefen.data.MarketPlaceManager
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The contact screen: mail, phone and, on the German marketplace only, the chat card. */
@RunWith(RobolectricTestRunner::class)
class ContactActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Runs before each test; the performClick steps below depend on it having run.
     */
    @Before
    fun clicks() = enableButterKnifeClicks()

    @After
    fun german() = MarketPlaceManager.getInstance().setCurrentMarketPlace("melrefen_de")

    @Test
    fun theCardsMailCallAndChatWithSupport() {
        val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
        // Drains the main looper so work posted during setup is finished before any visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // Read from the singleton instead of hard-coded, so the mail checks follow whichever
        // marketplace is current.
        val marketPlace = MarketPlaceManager.getInstance().currentMarketPlace
        assertEquals(View.VISIBLE, contact.findViewById<View>(R.id.contact_chat)!!.visibility)
        assertEquals(View.VISIBLE, contact.findViewById<View>(R.id.hotline_title)!!.visibility)

        contact.findViewById<View>(R.id.contact_mail)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity removes the oldest recorded start, so each click is followed by
        // exactly one read, in click order.
        val chooser = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real mail intent in EXTRA_INTENT; single() also fails if the
        // recipient array holds more than one address.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(marketPlace.getContactMail(), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
        assertEquals(marketPlace.getMailSubject(), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        contact.findViewById<View>(R.id.contact_phone)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dial = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + contact.getString(R.string.hot_line_number), dial.data.toString())

        contact.findViewById<View>(R.id.contact_chat)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(StaticPagesActivity::class.java.name, shadowOf(contact).nextStartedActivity.component!!.className)
    }

    @Test
    fun sellersInAustriaAndTheUkGetNoChat() {
        for (marketPlace in listOf("melrefen_at", "melrefen_uk")) {
            MarketPlaceManager.getInstance().setCurrentMarketPlace(marketPlace)
            val contact = Robolectric.buildActivity(ContactActivity::class.java).setup().get()
            // The marketplace id is the assertion message, so a failure names the marketplace that
            // still showed the chat.
            assertEquals(marketPlace, View.GONE, contact.findViewById<View>(R.id.contact_chat)!!.visibility)
        }
    }
}
