/*
 * Builds a flow from the holder's layout tracker and the activity, maps it with the holder, passes
 * it through distinctUntilChanged and collects it into a ProfileCollector.
 */
package app.windowlayout

import android.app.Activity
import androidx.window.layout.z_2
import app.ui.compose.ProfileCollector
import kotlinx.coroutines.CoroutineScope
import flow.BlockFlow
import flow.FlowUtils
import flow.MappedFlow

class WindowLayoutCollector(
    private val holder: LayoutHolder,
    private val activity: Activity,
) {

    // Streams the activity's window layout updates into a collector bound to the holder.
    suspend operator fun invoke(appScope: CoroutineScope) {
        // The call suspends until collection ends, and appScope is not used in the body.
        FlowUtils
            .distinctUntilChanged(
                MappedFlow(
                    BlockFlow(z_2(holder.layoutTracker, activity, null)),
                    holder,
                    10,
                )
            )
            .collect(ProfileCollector(17, holder))
    }
}
