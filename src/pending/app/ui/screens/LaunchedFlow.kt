/*
 * Collects a flow by restarting a suspend block for each emitted value, keeping the running job in
 * a shared ref. Mode 0 uses this package's signal and body types, and any other mode uses those of
 * the components package; both follow the same cancel, join, relaunch order.
 */
package app.ui.screens

import components.DragCompletedSignal
import components.DraggableLaunchBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/** For each value, cancels and joins the previous job, then starts [block] undispatched. */
class LaunchedFlow(
    val ref: Ref.ObjectRef<Job?>,
    val scope: CoroutineScope,
    val block: suspend (Any?) -> Unit,
    val mode: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                val previous = ref.element
                if (previous != null) {
                    // Joining after the cancel makes the old run finish before the new one starts,
                    // so two runs never overlap.
                    previous.cancel(DragFinishedSignal())
                    previous.join()
                }
                // UNDISPATCHED runs the new block on the collector's thread up to its first
                // suspension before emit returns.
                ref.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = LaunchSuspendBlock(block, value, scope))
            }
            // Same contract, using the signal and body types of the components package.
            else -> {
                val previous = ref.element
                if (previous != null) {
                    previous.cancel(DragCompletedSignal())
                    previous.join()
                }
                ref.element = scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = DraggableLaunchBody(block, value, scope))
            }
        }
    }
}
