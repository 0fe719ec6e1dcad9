package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector that either tags values with a running index (kind 0) or forwards
 * only indexed values newer than the last forwarded one (other kinds).
 */
class IndexedCollector(
    private val kind: Int,
    private val index: Ref.IntRef,
    private val collector: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Hands out 0, 1, 2 and so on; past Int.MAX_VALUE the counter wraps negative,
                // which is reported as overflow.
                val current = index.element++
                if (current < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                collector.emit(IndexedValue(current, value))
            }
            else -> emitNewer(value as IndexedValue<*>)
        }
    }

    suspend fun emitNewer(indexed: IndexedValue<*>) {
        // Only indexes above the last forwarded one pass, so stale or repeated values are dropped.
        if (indexed.index > index.element) {
            collector.emit(indexed.value)
            index.element = indexed.index
        }
    }
}
