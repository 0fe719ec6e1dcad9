/*
 * Collects account updates from the repository into a kind-0 ProfileCollector, which rebuilds the
 * profile state for each Infobox emitted.
 */
package app.ui.compose

import de.melrefen.inbound.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileRefreshJob(val model: ProfileViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        model.repository.observeAccount(true).collect(ProfileCollector(kind = 0, target = model))
    }
}
