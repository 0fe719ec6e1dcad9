/*
 * Suspend function object that, when run in a coroutine scope, calls controller.c with packedSize
 * wrapped in a_2 and with x_2.d; the scope argument itself is not used.
 */
package app.sync

import d1.a_2
import f0.d_2
import kotlinx.coroutines.CoroutineScope
import app.sync.x_2

internal class AnimateSizeContinuation(
    private val controller: d_2,
    private val packedSize: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        controller.c(
            a_2(packedSize),
            x_2.d,
        )
    }
}
