/*
 * Drives the basket tab under Robolectric. Each test opens the main activity through the
 * ShopScreens helpers, adds articles by EAN, switches the bottom navigation to its last tab and
 * reads the CartFragment's views. The BackendRule answers the app's HTTP calls. Some steps skip
 * the UI and call the same server directly with the session cookie the app stored, either to check
 * what the server holds or to change the cart behind the screen. Pending work is run with idle,
 * drawFrame or by advancing the main looper before any view is read, and ShopScreens.closeAll runs
 * after each test.
 */
package de.melrefen.ui.component.cart

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.ui.component.cart.ShopScreens.addToCart
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.openMain
import de.melrefen.ui.component.cart.ShopScreens.start
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.texts
import de.melrefen.ui.component.checkout.CheckoutActivity
import de.melrefen.ui.component.checkout.loginActivity.ContainerActivity
import de.melrefen.ui.component.dialogs.deleteAllDialog.DeleteAllDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.productActivity.ProductActivity
import de.melrefen.ui.component.splash.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job: the basket tab. It lists the cart of the backend stand-in (GET api/v3/cart/) with count and
 * total, opens an article's detail (ProductActivity), removes one article (DELETE
 * api/v3/cart/items/{ean}/), clears the cart after the DeleteAllDialog (DELETE api/v3/cart/), and
 * "sell" leads to login when logged out and to checkout when logged in.
 */
/* A phone-sized screen, so the basket list gets room for its rows. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Runs after every test, failing ones included.
     */
    @After
    fun tearDown() = ShopScreens.closeAll()

    /**
     * Selects the last tab with its callback enabled (true), then runs the main looper so the
     * fragment is attached; single throws if no CartFragment, or more than one, is present.
     */
    private fun showBasket(main: MainActivity): CartFragment {
        val navigation = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        navigation.setCurrentItem(navigation.itemsCount - 1, true)
        idle()
        return main.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
    }

    private fun CartFragment.list() = requireView().findViewById<RecyclerView>(R.id.rv_cart)!!
    /**
     * Returns the text a TextView shows as a String; !! fails at once if the id is not in the
     * fragment's layout.
     */
    private fun CartFragment.shown(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    @Test
    fun addTwoRemoveOneInTheDetailThenClearTheRest() {
        val main = openMain()
        addToCart(main, "4020000000073") // 6.40
        addToCart(main, "4000000000044") // 3.10

        val cart = showBasket(main)
        // Lays out the RecyclerView so getChildAt returns rows; before a layout pass it has no
        // child views.
        ShopScreens.drawFrame()
        assertEquals(2, cart.list().adapter!!.itemCount)
        assertEquals(string(R.string.cart_items_number, 2), cart.shown(R.id.tv_cart_items_number))
        // 6.40 + 3.10 = 9.50; the regex accepts a point or a comma, so the check holds with either
        // decimal separator.
        assertTrue(Regex("9[.,]50").containsMatchIn(cart.shown(R.id.tv_total_price)))
        // Row 0 is the first article added, as the EAN check on the detail screen below confirms.
        assertEquals("Star Courier (Video Game)", cart.list().getChildAt(0).findViewById<TextView>(R.id.tv_item_title)!!.text.toString())

        // Item detail, and remove it there.
        cart.list().getChildAt(0).performClick()
        // The click only records an intent; nextStartedActivity takes it from the shadow and start
        // launches ProductActivity with it.
        val detail = start(ProductActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("Star Courier (Video Game)", detail.findViewById<TextView>(R.id.txt_product_title)!!.text.toString())
        assertTrue(detail.findViewById<TextView>(R.id.txt_ean)!!.text.contains("4020000000073"))
        detail.findViewById<View>(R.id.delete_btn)!!.performClick()
        idle()
        assertTrue(detail.isFinishing)
        assertEquals(string(R.string.delete_toast_msg), ShadowToast.getTextOfLatestToast())

        // Back on the basket, it shows what is left.
        ShopScreens.leaveAndReturn(main)
        // After returning, the list and the count show the one article left, and 9.50 − 6.40 =
        // 3.10 is the new total.
        assertEquals(1, cart.list().adapter!!.itemCount)
        assertEquals(string(R.string.cart_items_number, 1), cart.shown(R.id.tv_cart_items_number))
        assertTrue(Regex("3[.,]10").containsMatchIn(cart.shown(R.id.tv_total_price)))
        // The clear-all action in the toolbar is shown while the cart has articles, and is hidden
        // once it is empty.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.iv_toolbar_action)!!.visibility)

        // Clear all from the toolbar, after confirming.
        main.findViewById<View>(R.id.iv_toolbar_action)!!.performClick()
        idle()
        // The dialog is looked up on the framework fragmentManager, not supportFragmentManager,
        // under the tag "deleteAll".
        val confirm = main.fragmentManager.findFragmentByTag("deleteAll") as DeleteAllDialog
        ShopScreens.words(confirm.view!!, string(R.string.delete_all_dialog_title))
        ShopScreens.words(confirm.view!!, string(R.string.delete_all_dialog_message))
        ShopScreens.tap(confirm.view!!, string(R.string.label_delete_btn))
        assertEquals(View.VISIBLE, cart.requireView().findViewById<View>(R.id.empty_cart)!!.visibility)
        assertEquals(View.GONE, cart.list().visibility)
        assertEquals(string(R.string.delete_all_toast), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, main.findViewById<View>(R.id.iv_toolbar_action)!!.visibility)
        val navigation = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        // An empty cart leaves no badge text on the basket tab; the elvis covers a null text as
        // well as an empty one.
        assertEquals("", navigation.getNotification(navigation.itemsCount - 1).text ?: "")
    }

    @Test
    fun aSwipedArticleLeavesOnlyWhenTheUndoBarGoesAway() {
        val main = openMain()
        addToCart(main, "4020000000073")
        addToCart(main, "4000000000044")
        val cart = showBasket(main)

        // Swipe the first row away, then undo: the article is back and the cart was not touched.
        cart.cartPresenter.tempDeleteItem(0)
        ShopScreens.drawFrame()
        assertEquals(1, cart.list().adapter!!.itemCount)
        assertEquals(string(R.string.cart_items_number, 1), cart.shown(R.id.tv_cart_items_number))
        cart.snackbar.view.findViewById<View>(com.google.android.material.R.id.snackbar_action)!!.performClick()
        // Advancing the main looper by one second runs the snackbar's pending callbacks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(2, cart.list().adapter!!.itemCount)
        assertEquals(string(R.string.cart_items_number, 2), cart.shown(R.id.tv_cart_items_number))
        // After the undo the server still counts 2 articles, so no delete was sent.
        assertEquals(2, backendCartSize())

        // Swipe again and let the bar go: now the article is removed from the cart.
        cart.cartPresenter.tempDeleteItem(0)
        ShopScreens.drawFrame()
        // Dismissing without undo is what sends the delete for the swiped article.
        cart.snackbar.dismiss()
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, backendCartSize())
        assertEquals(1, cart.list().adapter!!.itemCount)
        // The remaining total is 3.10, so the article removed was the 6.40 one.
        assertTrue(Regex("3[.,]10").containsMatchIn(cart.shown(R.id.tv_total_price)))
    }

    /** The number of articles in the app's cart on the stand-in (same session cookie as the app). */
    private fun backendCartSize(): Int {
        // Reads the summary by GET. The regex takes only the item_count digits, so for
        // "item_count": 2 the first group is "2". A missing key throws through !!, and inputStream
        // throws on an error status.
        val connection = URL(backend.server.baseUrl() + "api/v3/cart/summary/").openConnection() as HttpURLConnection
        connection.setRequestProperty("Cookie", MelrefenPreferences().getCookie())
        val body = connection.inputStream.bufferedReader().readText()
        return Regex("\"item_count\"\\s*:\\s*(\\d+)").find(body)!!.groupValues[1].toInt()
    }

    @Test
    fun removingAnArticleTheCartNoLongerHasShowsTheBackendsMessage() {
        val main = openMain()
        addToCart(main, "4000000000044")
        val cart = showBasket(main)
        ShopScreens.drawFrame()
        cart.list().getChildAt(0).performClick()
        val detail = start(ProductActivity::class.java, shadowOf(main).nextStartedActivity)

        // Meanwhile the same session's cart was emptied elsewhere.
        val connection = URL(backend.server.baseUrl() + "api/v3/cart/").openConnection() as HttpURLConnection
        // Empties the same session's cart directly, so the app's later delete finds the article
        // gone.
        connection.requestMethod = "DELETE"
        connection.setRequestProperty("Cookie", MelrefenPreferences().getCookie())
        assertEquals(200, connection.responseCode)

        detail.findViewById<View>(R.id.delete_btn)!!.performClick()
        idle()
        // The detail stays open when the delete fails, and the dialog shows the message for the
        // server's error code.
        assertEquals(false, detail.isFinishing)
        assertTrue(texts(generalDialog(detail)!!.view!!).contains(string(R.string.mxerrormessagewithcodee3001)))

        // Tried again, the request has not answered yet when the user leaves and comes back.
        generalDialog(detail)!!.dismiss()
        // A TestScheduler that is never advanced keeps any work scheduled on the IO scheduler from
        // running, so the retried delete is still pending when the user leaves and comes back.
        RxJavaPlugins.setIoSchedulerHandler { TestScheduler() }
        detail.findViewById<View>(R.id.delete_btn)!!.performClick()
        ShopScreens.leaveAndReturn(detail)
        // The loader is hidden after the return, even though the request never finished.
        assertEquals(View.GONE, detail.findViewById<View>(R.id.loader)!!.visibility)
    }

    @Test
    fun sellBelowTheMinimumExplainsWhatIsMissing() {
        val main = openMain()
        addToCart(main, "4020000000073") // 6.40
        // 6.40 + 3.10 = 9.50, which leaves the cart 10.00 − 9.50 = 0.50 short of the minimum.
        addToCart(main, "4000000000044") // 3.10, 0.50 short of 10.00

        showBasket(main).requireView().findViewById<View>(R.id.btn_go_to_shipping)!!.performClick()
        idle()

        // single fails if no line of the dialog, or more than one, names the 0.50 gap.
        val message = texts(generalDialog(main)!!.view!!).single { it.contains("0.50") || it.contains("0,50") }
        assertTrue(message, Regex("10[.,]00?").containsMatchIn(message))
        // Below the minimum, the button starts no activity.
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun sellWhenLoggedOutOpensTheLogin() {
        val main = openMain()
        // The third article adds 2.35, since 11.85 − 9.50 = 2.35, which puts the cart over the
        // 10.00 minimum.
        for (ean in listOf("4020000000073", "4000000000044", "9783161484100")) addToCart(main, ean) // 11.85

        showBasket(main).requireView().findViewById<View>(R.id.btn_go_to_shipping)!!.performClick()
        idle()

        // component!! fails if the started intent names no class; with no session cookie saved,
        // the login container is opened.
        assertEquals(ContainerActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun sellWhenLoggedInOpensTheCheckout() {
        // The session cookie is saved before the splash screen starts, so the app begins already
        // logged in; the main activity is the one the splash screen starts next.
        MelrefenPreferences().showTutorial = false
        backend.server.seedUser("seller@shop.example", "secret123")
        MelrefenPreferences().saveCookie(login("seller@shop.example", "secret123"))
        val splash = start(SplashActivity::class.java, Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        val main = start(MainActivity::class.java, shadowOf(splash).nextStartedActivity)
        for (ean in listOf("4020000000073", "4000000000044", "9783161484100")) addToCart(main, ean)

        showBasket(main).requireView().findViewById<View>(R.id.btn_go_to_shipping)!!.performClick()
        idle()

        assertEquals(CheckoutActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** Signs in on the stand-in as the host's preparation and returns its session cookie. */
    private fun login(email: String, password: String): String {
        // doOutput must be set before outputStream is used; reading responseCode sends the request
        // and waits for the reply.
        val connection = URL(backend.server.baseUrl() + "api/v3/login/").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use { it.write("""{"email":"$email","password":"$password"}""".toByteArray()) }
        assertEquals(200, connection.responseCode)
        // headerFields may hold a null key and keys in any case, so the match is case-insensitive
        // on a nullable key. The first sessionid cookie is cut at ';', so "sessionid=abc; Path=/"
        // gives "sessionid=abc".
        return connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
            .first { it.startsWith("sessionid=") }.substringBefore(";")
    }
}
