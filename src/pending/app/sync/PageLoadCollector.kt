/*
 * Reads a snapshot from the store and chooses one action: n_2.b when n_2.d holds, a flag bit is
 * set and no item passes b(); n_2.c when n_2.d fails; otherwise nothing.
 */
package app.sync

import Aa.n_2
import D6.f_2
import h.a_2
import q1.F_2
import q1.q_2
import v0.j0_2

internal class PageLoadCollector(
    private val service: a_2,
    private val request: f_2,
    private val sink: j0_2,
) : suspend (F_2) -> Unit {
    override suspend operator fun invoke(store: F_2) {
        val snapshot = n_2.a(store)
        // 0x21 selects the two flag bits checked on the snapshot
        if (n_2.d(snapshot) && (snapshot.c and 0x21) != 0) {
            // An empty list counts as all missing, so it also takes the n_2.b path.
            val allMissing = (snapshot.a as List<q_2>).all { item -> !item.b() }
            if (allMissing) {
                n_2.b(store, service, request, snapshot)
                return
            }
        }
        if (!n_2.d(snapshot)) {
            n_2.c(store, sink, snapshot)
        }
    }
}
