/*
 * Composable slot that draws OrderDetailsContent from the stored order and three booleans. It uses
 * the first argument as the composer and sets the low bit of the stored flags.
 */
package orderdetails.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.OrderDetailsContent
import app.orders.model.OrderDetails

internal class StateContentLambda(modifier: Modifier, private val state: OrderDetails, val isBuyerCandidate: Boolean, val onSuccess: Boolean, val onError: Boolean, private val flags: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        OrderDetailsContent(state, isBuyerCandidate, onSuccess, onError, composer, updateChangedFlags(flags or 1))
        return Unit
    }
}
