/*
 * Stores one set of order-details navigation arguments and, when invoked, passes them unchanged to
 * OrderRouteBuilder.navigateOrderDetails, so the navigation can be handed over as a no-argument
 * callback.
 */
package app.navigation2

import androidx.navigation.NavController
import app.orders.model.OrderType

class OrderDetailsNavigationAction(
    private val openQrCodeDialog: Boolean, 
    private val orderId: Int, 
    private val orderType: OrderType, 
    private val navController: NavController, 
    private val nextRoute: String?, 
    private val shouldAskFeedback: Boolean, 
    private val shouldRemind: Boolean
) : Function0<Unit> {
    
    override fun invoke() = OrderRouteBuilder.Companion.navigateOrderDetails(
        openQrCodeDialog, 
        orderId, 
        orderType, 
        navController, 
        nextRoute, 
        shouldAskFeedback, 
        shouldRemind
    )
}
