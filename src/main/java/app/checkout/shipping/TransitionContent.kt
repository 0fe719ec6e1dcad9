/*
 * Cross-fades between the states of a Compose Transition. animateItems keeps a snapshot list of
 * states to draw and a map from each state to a composable that fades it. showCrossfade drives
 * animateItems with a transition built from a plain target value. On each composition, a settled
 * transition prunes the list down to its target. A target with no map entry is added or swapped
 * in, and every fading lambda is rebuilt. Each listed state is then drawn in list order inside one
 * Box.
 */
package app.checkout.shipping

import androidx.collection.MutableScatterMap
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

@Composable
fun <T> animateItems(
    transition: Transition<T>,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (T) -> Any? = { it },
    content: @Composable (T) -> Unit,
) {
    // The list starts with the current state so the first frame draws it before any transition
    // begins.
    val items = remember {
        mutableStateListOf<T>().apply {
            add(transition.currentState)
        }
    }
    val current = remember {
        MutableScatterMap<T, @Composable () -> Unit>()
    }
    // Once the transition has settled, only the target state stays visible.
    if (transition.currentState == transition.targetState) {
        // This guard leaves the list untouched when it already holds only the target, so a settled
        // transition causes no needless state writes. Clearing the map forces the rebuild below.
        if (!(items.size == 1 && items[0] == transition.targetState)) {
            items.removeAll { it != transition.targetState }
            current.clear()
        }
    }
    if (!current.containsKey(transition.targetState)) {
        val index = items.indexOfFirst { it == transition.targetState }
        if (index == -1) {
            items.add(transition.targetState)
        } else {
            // Matching uses ==, so an equal state already in the list is replaced in place by the
            // new instance rather than added twice.
            items[index] = transition.targetState
        }
        current.clear()
        for (i in 0 until items.size) {
            val item = items[i]
            // Each lambda targets alpha 1 when the transition's state equals its item and 0
            // otherwise. Going from A to B, A fades from 1 to 0 while B fades from 0 to 1.
            current[item] = {
                val alpha by transition.animateFloat(
                    transitionSpec = { animationSpec }
                ) { if (it == item) 1f else 0f }
                Box(Modifier.graphicsLayer { this.alpha = alpha }) {
                    content(item)
                }
            }
        }
    }
    Box(modifier) {
        for (i in 0 until items.size) {
            val item = items[i]
            // Keying by state keeps each item's composition and animation state attached to it
            // when the list changes.
            key(item) {
                current[item]?.invoke()
            }
        }
    }
}

@Composable
fun <T> showCrossfade(
    targetState: T,
    modifier: Modifier = Modifier,
    animationSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
    content: @Composable (T) -> Unit,
) {
    animateItems(
        transition = updateTransition(targetState, label),
        modifier = modifier,
        animationSpec = animationSpec,
        content = content,
    )
}
