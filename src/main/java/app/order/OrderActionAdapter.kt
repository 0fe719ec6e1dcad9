package app.order

import app.orders.model.OrderType

/** Invokes the delegate with the order's type and id */
private class OrderActionAdapter(
    private val delegate: (OrderType, Int) -> Unit,
    private val order: Order,
) : () -> Unit {
    /**
     * Reads the order's type and id at each call, not at construction.
     */
    override fun invoke() {
        delegate(order.orderType, order.id)
    }
}
