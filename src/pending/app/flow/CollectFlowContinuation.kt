/*
 * Collects the flow that Ga.c0_2.k builds from the orientation's g into a ProfileCollector tagged
 * 9 around the target.
 */
package app.flow

import app.ui.compose.ProfileCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.collectFlow(orientation: Orientation, target: Any) {
    val flow = Ga.c0_2.k(orientation.g)
    flow.collect(ProfileCollector(9, target))
}
