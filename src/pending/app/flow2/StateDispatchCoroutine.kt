package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand

/**
 * Applies a sharing command to the shared flow.
 *
 * - START: collects [upstream] into [shared].
 * - STOP: does nothing.
 * - STOP_AND_RESET_REPLAY_CACHE: resets the replay cache, or emits [initialValue] when one is set.
 */
internal suspend fun dispatchState(
    command: SharingCommand,
    upstream: Flow<Any?>,
    shared: MutableSharedFlow<Any?>,
    initialValue: Any?
) {
    when (command) {
        SharingCommand.START -> upstream.collect(shared)
        // Collection stops because collectLatest in shareFlow cancels the earlier START block.
        SharingCommand.STOP -> {}
        SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
            // NO_VALUE means no initial value was given, so the cache is emptied rather than reset
            // to it.
            if (initialValue === NO_VALUE) {
                shared.resetReplayCache()
            } else {
                shared.tryEmit(initialValue)
            }
        }
    }
}
