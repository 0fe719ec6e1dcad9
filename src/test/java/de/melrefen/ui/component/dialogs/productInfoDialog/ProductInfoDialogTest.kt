/*
 * Drives the scanner flow of the main screen against the backend rule and checks the cart feedback
 * after each accepted offer: the toast, the count and colour of the basket badge, and the
 * minimum-value hint on the manual-input tab. A second test opens an offer without accepting it
 * and reads its demand label. The screens opened through the ShopScreens helpers are closed after
 * every test, so no activity carries over into the next one.
 */
package de.melrefen.ui.component.dialogs.productInfoDialog

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.cart.ShopScreens.addToCart
import de.melrefen.ui.component.cart.ShopScreens.manualInput
import de.melrefen.ui.component.cart.ShopScreens.offerFor
import de.melrefen.ui.component.cart.ShopScreens.openMain
import de.melrefen.ui.component.cart.ShopScreens.productDialog
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * Job: accept an offer. The product dialog adds the article (POST api/v3/cart/items/ on the
 * backend stand-in) and posts the new cart state as a CartNumber event, which the basket badge of
 * the main screen and the minimum-value bar of the scanner tab follow.
 */
@RunWith(RobolectricTestRunner::class)
class ProductInfoDialogTest {

    @get:Rule
    val backend = BackendRule()

    @After
    fun tearDown() = ShopScreens.closeAll()

    @Test
    fun acceptedOffersGoToTheCartAndTheBasketBadgeFollowsTheCartNumber() {
        val main = openMain()
        val navigation = main.findViewById<AHBottomNavigation>(R.id.bottom_navigation)!!
        // The basket is taken to be the last bottom-navigation item, so its index is itemsCount
        // minus one.
        val basket = navigation.itemsCount - 1
        val orange = ContextCompat.getColor(main, R.color.orange)
        val green = ContextCompat.getColor(main, R.color.cart_notification_color)
        // The hint view is fetched once up front and read again after each add, so the test sees
        // one view being updated rather than a fresh one.
        val hint = manualInput(main).requireView().findViewById<TextView>(R.id.tv_cart_min_limit)!!

        addToCart(main, "4020000000073") // 6.40
        // Null means the product dialog has closed itself after the add.
        assertNull(productDialog(main))
        assertEquals(string(R.string.article_added_to_cart_toast), ShadowToast.getTextOfLatestToast())
        assertEquals("1", navigation.getNotification(basket).text)
        // Orange marks a cart that is still below the minimum value.
        assertEquals(orange, navigation.getNotification(basket).backgroundColor)

        addToCart(main, "4000000000044") // 3.10, 9.50 in all: still below the minimum of 10.00
        assertEquals("2", navigation.getNotification(basket).text)
        assertEquals(orange, navigation.getNotification(basket).backgroundColor)
        // The remaining amount is 10.00 minus 9.50, which is 0.50. The regex accepts a dot or a
        // comma, so the check holds for either decimal separator. The hint text serves as the
        // failure message.
        assertTrue(hint.text.toString(), Regex("0[.,]50").containsMatchIn(hint.text))

        addToCart(main, "9783161484100") // 2.35, 11.85 in all: the minimum is reached
        assertEquals("3", navigation.getNotification(basket).text)
        // Crossing the minimum switches the badge to the notification green and replaces the
        // remaining amount with the reached message.
        assertEquals(green, navigation.getNotification(basket).backgroundColor)
        assertEquals(string(R.string.minimum_value_reached), hint.text.toString())
    }

    @Test
    fun theOfferShowsTheDemandOfAVeryLowRating() {
        val dialog = offerFor(openMain(), "9780000000019") // demand rating 1
        assertEquals(string(R.string.demand_low), text(dialog, R.id.txt_demand_status))
    }
}
