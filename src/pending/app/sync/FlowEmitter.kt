/*
 * Suspend function object that keeps reading store.a(j_2.Initial) and passes the negated n_2.d
 * result of each read to callback.
 */
package app.sync

import Aa.n_2
import q1.F_2
import q1.j_2

internal class FlowEmitter(
    private val callback: (Boolean) -> Unit,
) : suspend (F_2) -> Unit {
    override suspend operator fun invoke(store: F_2) {
        // The loop has no exit condition, so it ends only if a call inside it throws.
        while (true) {
            val snapshot = store.a(j_2.Initial)
            callback(!n_2.d(snapshot))
        }
    }
}
