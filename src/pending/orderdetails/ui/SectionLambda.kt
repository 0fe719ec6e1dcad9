/*
 * Adds one item to a lazy list, built from a composable lambda keyed by a fixed number. Kind 0
 * adds the header section, kind 1 the body, and any other kind the QR-code section.
 */
package orderdetails.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.orders.model.OrderDetails

internal class SectionLambda(private val kind: Int, private val state: OrderDetails) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> scope.item(content = composableLambdaInstance(348801154, true, SectionItemLambda(0, state)))
            1 -> scope.item(content = composableLambdaInstance(357973540, true, SectionItemLambda(1, state)))
            else -> scope.item(content = composableLambdaInstance(-344680249, true, SectionItemLambda(3, state)))
        }
    }
}
