/*
 * Runs one scaffold action chosen by id: 0 clears the pending state, 1 clears the current message,
 * and any other id reloads the configuration, passing true.
 */
package app.navigation2

import de.melrefen.inbound.ui.main.ScaffoldViewModel
import kotlin.jvm.internal.Lambda

/**
 * Scaffold actions; [id] selects the action.
 */
class ScaffoldActionLambda(
    @JvmField val scaffoldViewModel: ScaffoldViewModel,
    @JvmField val id: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> scaffoldViewModel.pendingState.value = null
            1 -> scaffoldViewModel.messageState.message.value = null
            else -> scaffoldViewModel.configLoader.load(true)
        }
    }
}
