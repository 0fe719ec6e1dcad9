/*
 * Captures one emitted value into a shared reference, then aborts the flow with an exception
 * tagged with this collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Collector that captures a single value and then aborts the flow.
 */
class ValueCollector(
    private val result: Ref.ObjectRef<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                result.element = value
                // Aborting right after storing means later values never overwrite the captured
                // one.
                throw AbortFlowException(this)
            }
        }
    }
}
