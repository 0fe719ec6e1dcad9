/*
 * Function object that only type-checks its one argument: kind 0 casts it to OrderDetails and any
 * other kind casts it to CartType, so a mismatched or null argument throws.
 */
package app.checkout2

import app.cart.CartType
import app.orders.model.OrderDetails

class ConsumerLambda(val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        // Both variants only check the argument's type and ignore it.
        when (kind) {
            0 -> argument as OrderDetails
            else -> argument as CartType
        }
    }

    companion object {
        val itConsumer: ConsumerLambda =
            ConsumerLambda(1)

        val orderDetailsConsumer: ConsumerLambda =
            ConsumerLambda(0)
    }
}
