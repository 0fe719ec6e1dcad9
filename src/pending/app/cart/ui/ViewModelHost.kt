/*
 * Constraint layout support code: bindMeasurables attaches each measurable to the constraint
 * reference that the state holds under its layout id. rememberMeasurePolicy builds a policy and
 * remembers it together with a callback that writes to the given remeasure state.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.State

fun bindMeasurables(
    state: State,
    measurables: List<Measurable>
) {
    var i = 0
    while (i < measurables.size) {
        val measurable = measurables[i]
        // Without a layout id the parent data is read and a fresh unique key is used.
        val layoutId = measurable.layoutId ?: run {
            measurable.parentData
            object {}
        }
        val reference = state.constraints(layoutId)
        if (reference != null) {
            // A measurable whose id has no reference in the state stays unbound.
            reference.view = measurable
        }
        measurable.parentData
        i++
    }
}

@Composable
fun rememberMeasurePolicy(
    scope: ConstraintLayoutScope,
    remeasureRequesterState: MutableState<Unit>,
    measurer: a2.t_2
): Pair<a2.l, () -> Unit> {
    // The constraint set is built once, from the scope passed on the first composition.
    val constraintSet = remember { a2.q_2(scope) }
    return remember(257) {
        val policy = a2.l(measurer, constraintSet, remeasureRequesterState)
        val requester: () -> Unit = { remeasureRequesterState.value = Unit }
        Pair(policy, requester)
    }
}
