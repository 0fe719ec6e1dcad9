/*
 * Drives the scanner tab's keypad on a Robolectric main screen against the BackendRule server.
 * Each test opens the main activity with openMain and enters a code through ShopScreens helpers:
 * offerFor returns the product dialog that opens, and search only submits the code. After a click,
 * idle lets posted work and backend answers run before anything is checked. The last test replaces
 * the RxJava IO scheduler with a TestScheduler, so its request stays unanswered while the screen
 * is left and shown again.
 */
package de.melrefen.ui.component.manualInput

import android.view.View
import android.widget.EditText
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.offerFor
import de.melrefen.ui.component.cart.ShopScreens.openMain
import de.melrefen.ui.component.cart.ShopScreens.productDialog
import de.melrefen.ui.component.cart.ShopScreens.search
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.text
import de.melrefen.ui.component.cart.ShopScreens.texts
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job: type an EAN/ISBN on the keypad of the main screen's scanner tab; the offer comes from the backend
 * stand-in (GET api/v4/offer/?ean=) and is shown in the product dialog.
 */
@RunWith(RobolectricTestRunner::class)
class ManualInputFragmentTest {

    /**
     * JUnit creates a new test instance for each test method, so each test gets its own rule and
     * server.
     */
    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() = ShopScreens.closeAll()

    @Test
    fun typedCodesShowTheirOffersAndAnInvalidCodeTheUnknownItemMessage() {
        val main = openMain()

        val book = offerFor(main, "9783161484100")
        assertEquals("The Quiet Harbour", text(book, R.id.txt_product_title))
        // The regex below needs whitespace right before the 2 and accepts a point or a comma as
        // decimal mark, so the check holds in either number format.
        assertTrue(text(book, R.id.txt_product_price).startsWith(string(R.string.product_price_label)))
        // The label stands apart from the price.
        assertTrue(Regex("\\s2[.,]35").containsMatchIn(text(book, R.id.txt_product_price)))
        // The dialog must be gone before the next lookup, or productDialog(main) would still find
        // this one.
        book.view!!.findViewById<View>(R.id.btn_close)!!.performClick()
        idle()
        assertNull(productDialog(main))

        // The same book by its ISBN-10.
        val isbn10 = offerFor(main, "316148410X")
        // The final X follows the ISBN-10 weights 10 down to 2:
        // 3x10+1x9+6x8+1x7+4x6+8x5+4x4+1x3+0x2 = 177, 177 mod 11 = 1, 11 - 1 = 10, written X.
        assertEquals("The Quiet Harbour", text(isbn10, R.id.txt_product_title))
        isbn10.view!!.findViewById<View>(R.id.btn_close)!!.performClick()
        idle()

        // A second EAN-13 with its own title and price; here only the amount 3.10 or 3,10 is
        // matched, not the label.
        val cd = offerFor(main, "4000000000044")
        assertEquals("Evening Tides (Audio CD)", text(cd, R.id.txt_product_title))
        assertTrue(Regex("3[.,]10").containsMatchIn(text(cd, R.id.txt_product_price)))
        cd.view!!.findViewById<View>(R.id.btn_close)!!.performClick()
        idle()

        // Ten digits, but not an ISBN-10: the backend answers "unknown".
        search(main, "1234567890")
        // By the same weights the check digit after 123456789 comes to X, so a final 0 does not
        // match. The lookup ends in the general dialog with the unknown_item text, and no product
        // dialog opens.
        assertNull(productDialog(main))
        assertTrue(texts(generalDialog(main)!!.view!!).contains(string(R.string.unknown_item)))
    }

    @Test
    fun searchIsOnlyOfferedForCodesOfIsbnOrEanLength() {
        // Only the keypad fragment's view is needed here; no lookup is made.
        val view = ShopScreens.manualInput(openMain()).requireView()
        val field = view.findViewById<EditText>(R.id.et_manual_input)!!
        val button = view.findViewById<View>(R.id.btn_search)!!

        // Lengths 0, 5, 11 and 14 must leave the button unclickable; setText alone has to update
        // it, with no tap or idle in between.
        for (code in listOf("", "12345", "12345678901", "12345678901234")) {
            field.setText(code)
            assertFalse("search offered for '$code'", button.isClickable)
        }
        // Lengths 10 (ending in X), 12 and 13 make it clickable; nothing is tapped, so nothing is
        // looked up.
        for (code in listOf("123456789X", "123456789012", "9783161484100")) {
            field.setText(code)
            assertTrue("search not offered for '$code'", button.isClickable)
        }
    }

    @Test
    fun aValidCodeWithoutOfferShowsTheNoPriceStateWhoseButtonOnlyCloses() {
        val main = openMain()

        // A code the server knows to be valid but has no offer for.
        val dialog = offerFor(main, "9780000000019")
        val view = dialog.view!!
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.txt_no_price_title)!!.visibility)
        // words is called with each text that must appear in the no-price dialog.
        ShopScreens.words(view, string(R.string.no_price_title))
        ShopScreens.words(view, string(R.string.isbn_valide_but_not_in_cataloge))
        assertEquals(View.GONE, view.findViewById<View>(R.id.txt_product_price)!!.visibility)
        // In this state the add-to-cart button is labelled Back.
        assertEquals(string(R.string.back), text(dialog, R.id.btn_add_to_cart))

        // A toast shown by this click would be the latest one, so a null latest toast means
        // nothing was added.
        view.findViewById<View>(R.id.btn_add_to_cart)!!.performClick()
        idle()
        assertNull(productDialog(main))
        // Nothing went to the basket: no "added" toast.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingWhileASearchRunsHidesTheProgress() {
        val main = openMain()
        // This first lookup runs while IO work still executes, so it answers and its dialog is
        // dismissed before the scheduler swap below.
        offerFor(main, "9783161484100").dismiss()

        // The request has not answered yet when the user leaves and comes back.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        // From here every Schedulers.io() call yields a TestScheduler whose clock is never
        // advanced, so this request stays pending.
        search(main, "9783161484100")
        ShopScreens.leaveAndReturn(main)
        // After leaving and coming back, the loader must be hidden even though the request never
        // answered.
        assertEquals(View.GONE, ShopScreens.manualInput(main).requireView().findViewById<View>(R.id.loader)!!.visibility)
    }
}
