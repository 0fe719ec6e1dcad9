/*
 * Adds a single lazy list item that wraps ToggleItemLambda. The parameter s shadows the Boolean
 * field, so the field is read as this.s.
 */
package orderdetails.ui

import app.orders.model.OrderDetails
import app.ui.ComposableLambda
import app.ui.LazyListScope
import kotlin.jvm.internal.Lambda

class SectionContent(
    val r: OrderDetails,
    val s: Boolean,
    val t: Boolean,
    val x: Boolean
) : Lambda<Unit>(1), (LazyListScope) -> Unit {

    override fun invoke(s: LazyListScope) {
        LazyListScope.item(s, ComposableLambda(true, -1307900155, ToggleItemLambda(r, this.s, t, x)))
    }
}
