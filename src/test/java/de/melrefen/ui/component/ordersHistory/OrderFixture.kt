/*
 * Builds a signed-in seller with checked-out orders by calling the app's own REST service
 * interfaces, so the backend holds real orders before any screen opens. The login comes first,
 * then the bank data, then the cart and checkout calls for each order. Every call is asserted
 * successful, so a refused step fails the test where it happens. signOut undoes the login state
 * set by hand.
 */
package de.melrefen.ui.component.ordersHistory

import com.google.gson.Gson
import de.melrefen.BackendRule
import de.melrefen.data.UserData
import de.melrefen.data.remote.ServiceGenerator
import de.melrefen.data.remote.dto.cart.addToCart.AddToCartRequest
import de.melrefen.data.remote.dto.cart.addToCart.CheckoutRequest
import de.melrefen.data.remote.dto.login.LoginRequestBody
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.service.CartService
import de.melrefen.data.remote.service.Login
import de.melrefen.data.remote.service.ProductOffer
import de.melrefen.data.remote.service.UserDataService
import de.melrefen.data.type.LoginType
import org.junit.Assert.assertTrue

/**
 * Test data made through the app's own REST services against the stand-in: a signed-in seller
 * (session cookie kept by the app's ServiceGenerator) with a bank account and sold parcels.
 */
object OrderFixture {
    const val EMAIL = "seller@shop.example"
    const val PASSWORD = "secret123"
    /**
     * One of each of these three codes goes into every order; tests name GAME to mark a single
     * item of an order.
     */
    const val GAME = "4020000000073"
    const val CD = "4000000000044"
    const val BOOK = "9783161484100"

    /**
     * A getter, so every access builds a new ServiceGenerator; the fixture keeps no client of its
     * own between calls.
     */
    private val services get() = ServiceGenerator(Gson())

    /** Signs the seller in (with a valid IBAN on file) and checks out [count] parcels; returns the order ids, oldest first. */
    fun sellerWithOrders(backend: BackendRule, count: Int): List<Int> {
        backend.server.seedUser(EMAIL, PASSWORD)
        assertTrue(services.createService(Login::class.java).doLogin(LoginRequestBody(EMAIL, PASSWORD)).execute().isSuccessful)
        // The login was made through the service alone, so the app's login state is set by hand to
        // match it.
        UserData.getInstance().loginType = LoginType.LOGIN
        val bank = BankData()
        bank.holder = "Test User"
        // Stored as the seller's bank account before any checkout.
        bank.bankAccount = "DE89370400440532013000"
        bank.type = "sepa"
        assertTrue(services.createService(UserDataService::class.java).addUserBankData(bank).execute().isSuccessful)
        // For count 3: nine add-to-cart calls and three checkouts, one order per checkout.
        repeat(count) {
            for (ean in listOf(GAME, CD, BOOK)) {
                assertTrue(services.createService(ProductOffer::class.java).addProductsToCart(AddToCartRequest(ean)).execute().isSuccessful)
            }
            assertTrue(services.createService(CartService::class.java).cartCheckout(CheckoutRequest("parcel_drop_de", 1)).execute().isSuccessful)
        }
        // The ids are read back from the server rather than from the checkout answers.
        return backend.server.orderIds(EMAIL)
    }

    /** The session singleton outlives the test; later tests start signed out again. */
    fun signOut() {
        UserData.getInstance().loginType = null
    }
}
