/*
 * Collects the repository's profile updates and passes each one to a ProfileChangeHandler for the
 * model; collectLatest cancels a handler call still running when a newer update arrives.
 */
package app.ui.compose

import de.melrefen.inbound.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class ProfileFlowObserver(val model: ProfileViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val handler = ProfileChangeHandler(model)
        model.repository.updates().collectLatest { handler(it) }
    }
}
