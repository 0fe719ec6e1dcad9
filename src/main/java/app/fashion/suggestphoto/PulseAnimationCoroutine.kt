/*
 * Runs an endless pulse on the given Animatable, sweeping it to 1 and back to 0 over 2000 ms each
 * with linear easing, which makes a four-second cycle that stops only when the coroutine is
 * cancelled.
 */
package app.fashion.suggestphoto

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

internal class PulseAnimationCoroutine(private val animatable: Animatable<Float, *>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (true) {
            // The first sweep starts from whatever the current value is, but it still takes the
            // full 2000 ms.
            animatable.animateTo(targetValue = 1f, animationSpec = tween(durationMillis = 2000, easing = LinearEasing))
            animatable.animateTo(targetValue = 0f, animationSpec = tween(durationMillis = 2000, easing = LinearEasing))
        }
    }
}
