/*
 * Builds a next-steps route from the captured cart type and the three arguments, then hands it to
 * onScanFailureLog.m with one of two shared NavigationRouteBuilders instances chosen by
 * navigateToStep.
 */
package app.navigation2

import app.cart.CartType

class NextStepsRouteLambda(
    val navigateToStep: Int,
    val orderId: CartType,
    val onScanFailureLog: d3.C_2,
) : (Int?, Boolean, String) -> Unit {
    override fun invoke(
        p1: Int?,
        p2: Boolean,
        p3: String,
    ) {
        // Only Media and Fashion produce a route; any other cart type throws
        // NoWhenBranchMatchedException. p1 is inserted as text, so a null id yields orderId=null,
        // and storesUrl is always empty.
        val toOrderUpto =
            when (orderId) {
                CartType.Media -> {
                    "next_steps_screen/media/media?storesUrl=&orderId=$p1&hasQrCodes=$p2&logisticProviderId=$p3"
                }

                CartType.Fashion -> {
                    "next_steps_screen/fashion/fashion_step1?storesUrl=&orderId=$p1&hasQrCodes=$p2&logisticProviderId=$p3"
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        // navigateToStep 0 picks POP_UP_TO_CART (id 0) and any other value POP_UP_TO_CART_SECOND
        // (id 5); both run the same body.
        val tabBarListDto =
            if (navigateToStep == 0) {
                NavigationRouteBuilders.POP_UP_TO_CART
            } else {
                NavigationRouteBuilders.POP_UP_TO_CART_SECOND
            }
        onScanFailureLog.m(toOrderUpto, tabBarListDto)
    }
}
