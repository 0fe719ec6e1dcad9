package app.ui.screens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/** Runs [block] for [value], then cancels [scope] with a [DragFinishedSignal]. */
class LaunchSuspendBlock(
    val block: suspend (Any?) -> Unit,
    val value: Any?,
    val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Cancelling the outer scope after the block stops any sibling work once the drag body
     * completes.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        block(value)
        scope.cancel(DragFinishedSignal())
    }
}
