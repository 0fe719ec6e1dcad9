package app.flow2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

/**
 * Collects [upstream] into [shared] according to the [started] strategy.
 *
 * - [SharingStarted.Eagerly]: collects immediately.
 * - [SharingStarted.Lazily]: waits for the first subscriber, then collects.
 * - Other strategies: reacts to each distinct command derived from the subscription count.
 */
internal suspend fun shareFlow(
    started: SharingStarted,
    upstream: Flow<Any?>,
    shared: MutableSharedFlow<Any?>,
    initialValue: Any?
) {
    // Eagerly and Lazily are matched by identity; distinctUntilChanged keeps repeated START
    // commands from restarting upstream.
    when {
        started === SharingStarted.Eagerly -> upstream.collect(shared)
        started === SharingStarted.Lazily -> {
            // Waits for the first subscriber; collection then continues even after all subscribers
            // leave.
            shared.subscriptionCount.first { it > 0 }
            upstream.collect(shared)
        }
        else -> started.command(shared.subscriptionCount)
            .distinctUntilChanged()
            .collectLatest { dispatchState(it, upstream, shared, initialValue) }
    }
}
