/*
 * Returns a coroutine block that passes each non-null user state from the auth repository to
 * ProfileViewModel. Through collectLatest, a newer state cancels the handling of the previous one.
 */
package app.ui.compose

import de.melrefen.inbound.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull

internal fun profileFlowCollector(viewModel: ProfileViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.authRepository.userState.filterNotNull().collectLatest { state ->
        viewModel.onUserStateChanged(state)
    }
}
