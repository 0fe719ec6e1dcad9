/*
 * Runs MainActivity under Robolectric with the order history screen open and checks paging,
 * reloading, recovery from a lost connection, an ended session and the empty state. Each test
 * seeds orders on the backend rule's server through OrderFixture and opens MainActivity with a
 * fragment class name in the SCREEN_KEY extra. It then reads the RecyclerView of the single
 * OrderHistoryFragment. A further page is only requested after a tall layout binds every loaded
 * row, a one-pixel scroll and a second layout. OrderFixture.signOut runs after every test.
 */
package de.melrefen.ui.component.ordersHistory.ordersList

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import org.robolectric.RuntimeEnvironment
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.remote.dto.order.OrderHistoryItem
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.loginScreen.LoginFragment
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.manualInput.ManualInputFragment
import de.melrefen.ui.component.ordersHistory.OrderFixture
import de.melrefen.ui.component.ordersHistory.orderDetails.OrderDetailsActivity
import de.melrefen.ui.component.ordersHistory.ordersList.ordersAdapter.OrderAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The seller's order history tab in the main screen: pages of 7 orders from the stand-in, newest
 * first, and a tap on an order opening its details.
 */
@RunWith(RobolectricTestRunner::class)
class OrderHistoryFragmentTest {

    /**
     * JUnit makes a new instance of the class for each test, so every test gets its own rule and
     * server.
     */
    @get:Rule
    val backend = BackendRule()

    @After
    fun signOut() = OrderFixture.signOut()

    /**
     * The default screen name makes MainActivity show OrderHistoryFragment, so this opens the
     * history tab directly.
     */
    private fun openHistory(): Pair<MainActivity, RecyclerView> = orderList(historyScreen().get())

    /**
     * screen is a fragment class name passed in SCREEN_KEY; setup() drives the activity to
     * resumed, and idling the main looper runs the work queued on it before any view is read.
     */
    private fun historyScreen(screen: String = OrderHistoryFragment::class.java.name): ActivityController<MainActivity> {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        intent.putExtra("SCREEN_KEY", screen)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun orderList(main: MainActivity): Pair<MainActivity, RecyclerView> {
        // single fails the test at once if no OrderHistoryFragment, or more than one, is attached.
        val history = main.supportFragmentManager.fragments.single { it is OrderHistoryFragment }
        return main to history.requireView().findViewById<RecyclerView>(R.id.rv_order)!!
    }

    /**
     * Keeps only OrderHistoryItem entries, so the header and any other rows are skipped; a null id
     * throws through the !!.
     */
    private fun RecyclerView.orderIds(): List<Int> {
        val adapter = adapter as OrderAdapter
        return adapter.listItems.filterIsInstance<OrderHistoryItem>().map { it.id!! }
    }

    /**
     * Without a measure and layout the RecyclerView has no size and binds no rows; an exact 1080
     * by 20000 box fits every loaded row, and idling lets callbacks posted during layout run.
     */
    private fun RecyclerView.layoutTall() {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun ordersComeInPagesOfSevenAndOpenTheirDetails() {
        // Nine orders are more than one page of seven, so a second page of two has to be
        // requested.
        val ids = OrderFixture.sellerWithOrders(backend, 9)

        val (main, list) = openHistory()
        list.layoutTall()
        // header row plus the first page of 7, then the next page once the list has been scrolled
        list.scrollBy(0, 1)
        list.layoutTall()
        val adapter = list.adapter!!
        // Rows of view type 2 are the order rows; 7 from the first page plus 2 from the second
        // give 9, and the total of 10 leaves exactly one other row, the header.
        val orderRows = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == 2 }
        assertEquals(9, orderRows.size)
        assertEquals(10, adapter.itemCount)

        // newest first; a tap opens that order's details
        list.findViewHolderForAdapterPosition(orderRows.first())!!.itemView.findViewById<View>(R.id.order_card)!!.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(OrderDetailsActivity::class.java.name, started.component!!.className)
        // The id travels in the "order" extra; the default of -1 makes a missing extra fail the
        // comparison.
        assertEquals(ids.last(), started.getIntExtra("order", -1))
    }

    @Test
    fun backOnTheScreenEveryOrderIsListedOnce() {
        // Sixteen orders take pages of 7, 7 and 2.
        val ids = OrderFixture.sellerWithOrders(backend, 16)
        val screen = historyScreen()
        // back from another screen: the list is loaded again, then scrolled to its end
        screen.pause().resume()
        val (_, list) = orderList(screen.get())
        list.layoutTall()
        list.scrollBy(0, 1)
        list.layoutTall()
        // Ids come back oldest first, so reversing them gives the newest-first order the list must
        // show.
        assertEquals(ids.reversed(), list.orderIds())
    }

    @Test
    fun aPageThatFailedOfflineComesWithTheNextScroll() {
        val ids = OrderFixture.sellerWithOrders(backend, 9)
        // Starting on ManualInputFragment means the history fragment is created by switching tabs,
        // not through the screen extra.
        val main = historyScreen(ManualInputFragment::class.java.name).get()
        // the sales tab loads its first page, then the phone goes offline before the next one
        val navigation = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        // Tab 1 is the sales tab; passing true lets the navigation's tab listener run, so the
        // fragment is actually shown.
        navigation.setCurrentItem(1, true)
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be restored after the offline phase.
        val online = manager.activeNetworkInfo
        // A null active network makes the app see the phone as offline.
        shadowOf(manager).setActiveNetworkInfo(null)
        val (_, list) = orderList(main)
        list.layoutTall()
        // Only the first seven orders arrived; the request for the second page failed while
        // offline.
        assertEquals(ids.reversed().take(7), list.orderIds())
        shadowOf(manager).setActiveNetworkInfo(online)
        // With the network back, the next scroll has to request the failed page again.
        list.scrollBy(0, 1)
        list.layoutTall()
        assertEquals(ids.reversed(), list.orderIds())
    }

    @Test
    fun anEndedSessionOpensTheLoginOnce() {
        // marked as logged in, but the stand-in knows no session of this phone
        UserData.getInstance().loginType = LoginType.LOGIN
        val (main, _) = openHistory()
        // The rejection shows an error dialog; its positive button leads to the login.
        val error = generalDialog(main)!!
        error.view!!.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val login = shadowOf(main).nextStartedActivity
        assertEquals(LoginFragment::class.java.name, login.getStringExtra("SCREEN_KEY"))
        // A second started activity would mean the login was opened twice.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aSellerWithoutOrdersSeesTheEmptyList() {
        // With no orders, the list must give way to the empty view.
        OrderFixture.sellerWithOrders(backend, 0)
        val (main, list) = openHistory()
        // Either no adapter was ever set or the list is hidden; both count as no list shown.
        assertTrue(list.adapter == null || list.visibility != View.VISIBLE)
        val history = main.supportFragmentManager.fragments.single { it is OrderHistoryFragment }
        // The empty state reuses the empty_cart view.
        assertEquals(View.VISIBLE, history.requireView().findViewById<View>(R.id.empty_cart)!!.visibility)
    }
}
