package app.ui.screens

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

/** Restarts [body] for every new value of [inputs], cancelling the previous run. */
class CollectScopeBlock(
    val inputs: () -> Any?,
    val body: suspend (Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The job reference is local, so each invocation tracks its own latest run; collection lasts
     * until this scope is cancelled.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val jobRef = Ref.ObjectRef<Job?>()
        snapshotFlow(inputs).collect(LaunchedFlow(jobRef, scope, body, 0))
    }
}
