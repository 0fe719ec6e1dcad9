/*
 * Tests OrderDetailsActivity against orders made by OrderFixture, with the backend's inspection
 * state set before the screen opens. open builds the activity for an order id and idles the main
 * looper so the order has loaded; list lays the RecyclerView out at a fixed 1080 by 20000 pixels
 * so its rows get view holders, and row finds a row by its adapter view type. Each test acts on a
 * row, idles, and then reads the order back from the server with its own getOrderInfo call, so the
 * checks cover what was sent and not only what the screen shows. Signing out after each test
 * resets the shared UserData login.
 */
package de.melrefen.ui.component.ordersHistory.orderDetails

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.ui.component.enableButterKnifeClicks
import de.melrefen.data.remote.ServiceGenerator
import de.melrefen.data.remote.dto.order.OrderDetail
import de.melrefen.data.remote.dto.order.ReturnDecision
import de.melrefen.data.remote.service.OrderServices
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.ordersHistory.OrderFixture
import de.melrefen.ui.component.ordersHistory.updateLogisticProvider.UpdateLogisticProviderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/**
 * One order's detail screen over the stand-in: three parcels of the signed-in seller, the
 * warehouse's inspection opening the decisions, and the answers sent from the rows of the screen.
 */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsActivityTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun signOut() = OrderFixture.signOut()

    /**
     * Runs before each test, so it is in effect when the first activity is built.
     */
    @Before
    fun clicks() = enableButterKnifeClicks()

    /**
     * Compared with the adapter's getItemViewType values to find the payment, return decision,
     * bank data and shipping rows.
     */
    private val payment = 40
    private val returnDecision = 39
    private val bankData = 41
    private val shipping = 5

    private fun open(orderId: Int): ActivityController<OrderDetailsActivity> {
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderDetailsActivity::class.java)
        // The order id goes into the order extra as an Int.
        intent.putExtra("order", orderId)
        val controller = Robolectric.buildActivity(OrderDetailsActivity::class.java, intent).setup()
        // Idling after setup lets the order's load finish before the test reads the list.
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun OrderDetailsActivity.list(): RecyclerView {
        val list = findViewById<RecyclerView>(R.id.rv_order)!!
        // Without a measured and laid-out list no view holders exist; a height of 20000 pixels
        // leaves room for every row of these orders to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    private fun OrderDetailsActivity.types(): List<Int> {
        val adapter = list().adapter!!
        // Types in adapter order, so first() is the top row.
        return (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
    }

    private fun OrderDetailsActivity.row(type: Int): View {
        val list = list()
        // list() lays the list out again, so the holder matches the current adapter; indexOf gives
        // -1 for a missing type and the !! then fails the test.
        return list.findViewHolderForAdapterPosition(types().indexOf(type))!!.itemView
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)

    private fun serverOrder(id: Int): OrderDetail =
        ServiceGenerator(Gson()).createService(OrderServices::class.java).getOrderInfo(id.toString()).execute().body()!!

    private fun GeneralDialog.click(button: Int) {
        // Clicks through the fragment's own dialog and idles, so the button's work has run when
        // click returns.
        dialog!!.findViewById<View>(button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun paymentAndReturnDecisionsAreSentFromTheirRows() {
        val (first, second, _) = OrderFixture.sellerWithOrders(backend, 3)
        // The first order is inspected with nothing rejected, the second with its GAME item
        // rejected, as the comments below describe.
        backend.server.inspectOrder(first)
        backend.server.inspectOrder(second, OrderFixture.GAME)

        // all accepted: the payment decision is asked, paid out as money
        val paid = open(first).get()
        assertEquals(payment, paid.types().first())
        // Cash payment is chosen before the decision button is pressed; after the answer is sent
        // the payment row is gone.
        paid.row(payment).findViewById<View>(R.id.ll_cash_payment)!!.performClick()
        paid.row(payment).findViewById<View>(R.id.btn_decision)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The server stores user_money for the cash choice.
        assertEquals("user_money", serverOrder(first).paymentDecision!!.decision)
        assertFalse(paid.types().contains(payment))

        // one item rejected: the return decision comes first, the item is donated
        val returned = open(second).get()
        assertEquals(returnDecision, returned.types().first())
        // btn_option_1 sends the donation decision for the rejected item.
        returned.row(returnDecision).findViewById<View>(R.id.btn_option_1)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ReturnDecision.Decision.USER_DONATION, serverOrder(second).returnDecision!!.decision)
        // the accepted rest still waits for its payment decision, now on top
        assertEquals(payment, returned.types().first())
        assertTrue(returned.orderDetailsPresenter.isUserDecided)
    }

    @Test
    fun invalidBankDataIsReplacedForOneOrderAndThenForAll() {
        val (first, second, third) = OrderFixture.sellerWithOrders(backend, 3)
        // Every order gets its payment decision first, so marking the bank accounts invalid
        // affects all three.
        for (order in listOf(first, second, third)) {
            backend.server.inspectOrder(order)
            val screen = open(order).get()
            screen.row(payment).findViewById<View>(R.id.ll_cash_payment)!!.performClick()
            screen.row(payment).findViewById<View>(R.id.btn_decision)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // With the bank accounts invalid, the bank data row is on top of each order's screen, as
        // newBankData asserts.
        backend.server.markBankAccountsInvalid(OrderFixture.EMAIL)

        fun newBankData(order: Int, iban: String, button: Int) {
            val screen = open(order).get()
            assertEquals(bankData, screen.types().first())
            val row = screen.row(bankData)
            row.findViewById<EditText>(R.id.holder_et_input_field)!!.setText("New Holder")
            row.findViewById<EditText>(R.id.account_number_et_input_field)!!.setText(iban)
            row.findViewById<View>(R.id.add_button)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // After add, the screen asks through a GeneralDialog whether the data applies to this
            // order or to all; the checks below show the negative button means this order and the
            // positive one all orders.
            val dialog = screen.fragmentManager.findFragmentByTag(GeneralDialog::class.java.name) as GeneralDialog
            dialog.click(button)
            // Either answer removes the bank data row.
            assertFalse(screen.types().contains(bankData))
        }

        // this order only
        newBankData(first, "DE02120300000000202051", R.id.btn_dialog_negative)
        assertEquals(getString(R.string.data_updated), ShadowToast.getTextOfLatestToast())
        assertEquals("valid", serverOrder(first).bankAccount!!.status)
        assertEquals("DE02120300000000202051", serverOrder(first).bankAccount!!.bankAccount)

        // the payout fails again: now for all orders at once
        backend.server.markBankAccountsInvalid(OrderFixture.EMAIL)
        newBankData(second, "DE02500105170137075030", R.id.btn_dialog_positive)
        assertEquals(getString(R.string.order_details_all_bank_data_updated), ShadowToast.getTextOfLatestToast())
        // All three orders now carry the second IBAN, including the third, whose screen was never
        // opened for it.
        for (order in listOf(first, second, third)) {
            assertEquals("valid", serverOrder(order).bankAccount!!.status)
            assertEquals("DE02500105170137075030", serverOrder(order).bankAccount!!.bankAccount)
        }
    }

    @Test
    fun theShippingRowOfAPendingOrderOpensTheLogisticProviderChange() {
        val (first, second, _) = OrderFixture.sellerWithOrders(backend, 3)
        val screen = open(first).get()
        // A pending order shows the arrow on its shipping row.
        assertTrue(screen.showNextArrow())
        screen.row(shipping).performClick()
        val started = shadowOf(screen).nextStartedActivityForResult
        assertEquals(UpdateLogisticProviderActivity::class.java.name, started.intent.component!!.className)
        // Started for a result with request code 23, the whole OrderDetail parcelled under
        // order_key.
        assertEquals(23, started.requestCode)
        assertEquals(first, started.intent.extras!!.getParcelable<OrderDetail>("order_key")!!.id)

        // once inspected (not pickup) the provider can no longer be changed
        backend.server.inspectOrder(second)
        val inspected = open(second).get()
        // Once inspected, the arrow is gone and a tap on the row starts nothing.
        assertFalse(inspected.showNextArrow())
        inspected.row(shipping).performClick()
        assertNull(shadowOf(inspected).nextStartedActivityForResult)
    }

    @Test
    fun aPendingOrderMovesToHomePickupAndTheDetailsShowIt() {
        // the host's part: the system starts the manifest's image loader provider
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java, "de.melrefen.com.squareup.picasso")
        // Destructuring takes the only id of the single order.
        val (first) = OrderFixture.sellerWithOrders(backend, 1)
        val details = open(first)
        details.get().row(shipping).performClick()
        val request = shadowOf(details.get()).nextStartedActivityForResult

        // Built from the very intent the details screen started, so it gets the same order.
        val change = Robolectric.buildActivity(UpdateLogisticProviderActivity::class.java, request.intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val providers = change.get().findViewById<ExpandableListView>(R.id.shipping_providers_Expandable_ListView)!!
        val adapter = providers.expandableListAdapter
        // labels first, then the pickup services: the home pickup row, with its first pickup day
        val pickupGroup = (0 until adapter.groupCount).single { group ->
            (adapter.getChild(group, 0) as de.melrefen.data.remote.dto.shipping.LogisticProviderInfo).isPickUpService == true
        }
        // getChildView builds the view of that group's first child, and clicking it chooses the
        // provider before the update button sends the change.
        adapter.getChildView(pickupGroup, 0, true, null, providers).performClick()
        change.get().findViewById<View>(R.id.shipping_info_update)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(change.get().isFinishing)
        val result = shadowOf(change.get()).resultIntent
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(change.get()).resultCode)
        assertTrue(result.getBooleanExtra("Address_Updated", false))
        val moved = serverOrder(first)
        assertEquals("home_pickup_de", moved.shipment!!.logisticProvider!!.id)
        assertNotNull(moved.pickup!!.pickupDate)

        // back in the details, the shipping row is loaded again with the new provider
        shadowOf(details.get()).receiveResult(request.intent, android.app.Activity.RESULT_OK, result)
        shadowOf(Looper.getMainLooper()).idle()
        // The shipping row now shows the provider name the server holds, and its pickup date line
        // is visible.
        assertEquals(moved.shipment!!.logisticProvider!!.name,
                details.get().row(shipping).findViewById<android.widget.TextView>(R.id.provider_label)!!.text.toString())
        assertEquals(View.VISIBLE, details.get().row(shipping).findViewById<View>(R.id.pickup_date)!!.visibility)
    }

    @Test
    fun anUnknownOrderShowsTheServerErrorAndNoRows() {
        OrderFixture.sellerWithOrders(backend, 1)
        // An order id the seller does not have: the server's error opens the error dialog, and the
        // list never gets an adapter.
        val screen = open(99999).get()
        assertNotNull(screen.fragmentManager.findFragmentByTag(GeneralDialog.ERROR_DIALOG_TAG))
        assertNull(screen.findViewById<RecyclerView>(R.id.rv_order)!!.adapter)
    }
}
