/*
 * Collects the orientation's d flow into a ProfileCollector tagged 10 that wraps the source,
 * suspending until it completes.
 */
package app.flow

import app.ui.compose.ProfileCollector
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.launchFlow(orientation: Orientation, source: Any) {
    val flow = orientation.d
    flow.collect(ProfileCollector(10, source))
}
