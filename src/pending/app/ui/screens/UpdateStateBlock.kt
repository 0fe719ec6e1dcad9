/*
 * Pushes a new anchor map, resistance, thresholds and velocity threshold into a SwipeState, then
 * asks it to reconcile the old anchors with the new ones.
 */
package app.ui.screens

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope

/** Applies new anchors and swipe settings to [owner], then lets it process the anchor change. */
class UpdateStateBlock(
    val owner: SwipeState,
    val map: LinkedHashMap<Any?, Any?>,
    val state: SwipeResistance,
    val density: Density,
    val block: (Any?, Any?) -> Any?,
    val scale: Dp,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(launchScope: CoroutineScope) {
        // Read before anchorsState is replaced, so processNewAnchors gets the old map to compare.
        val previousAnchors = owner.anchors
        owner.anchorsState.value = map
        owner.resistanceState.value = state
        owner.thresholdsState.value = ThresholdFunction(map, block, density, 0)
        // Converts the dp threshold to pixels: 125 dp at density 2 gives 250 px.
        owner.velocityThreshold.floatValue = with(density) { scale.toPx() }
        owner.processNewAnchors(previousAnchors, map)
    }
}
