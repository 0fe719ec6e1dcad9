/*
 * Runs one check, not a loop: calls poller.a(null) only when monitor is not ready.
 */
package app.ui3

import kotlinx.coroutines.CoroutineScope

class PollingCoroutine(
    val monitor: InputFieldState,
    val poller: s0.b_2
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!monitor.isReady()) {
            poller.a(null)
        }
    }
}
