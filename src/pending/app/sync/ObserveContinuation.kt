/*
 * Suspend function object that builds a flow by passing y1(state, 1) to b_2.y, then collects that
 * flow into a k collector made from handler, the constant 1 and the scope it was invoked with.
 */
package app.sync

import I0.y1
import L0.W0_2
import L0.b_2
import f0.d_2
import kotlinx.coroutines.CoroutineScope
import app.navigation2.k

internal class ObserveContinuation(
    private val state: W0_2,
    private val handler: d_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val flow = b_2.y(
            y1(state, 1),
        )
        val collector = k(
            handler,
            1,
            scope,
        )
        flow.collect(collector)
    }
}
