package app.flow2

import kotlinx.coroutines.flow.FlowCollector

/**
 * Applies the combine transform to the latest values and emits the result.
 * Kind 0 passes four values to the transform, other kinds pass two.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun combineValues(
    kind: Int,
    collector: FlowCollector<Any?>,
    args: Array<Any?>,
    operation: Any
) {
    when (kind) {
        0 -> {
            // args must hold at least four values, and operation must take exactly four.
            val result = (operation as suspend (Any?, Any?, Any?, Any?) -> Any?)(args[0], args[1], args[2], args[3])
            collector.emit(result)
        }
        else -> {
            // Only args[0] and args[1] are passed.
            val result = (operation as suspend (Any?, Any?) -> Any?)(args[0], args[1])
            collector.emit(result)
        }
    }
}
