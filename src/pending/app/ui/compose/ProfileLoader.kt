/*
 * Refreshes the repository once and turns the result into a load status with success and error
 * actions bound to the profile model; the returned status itself is not kept.
 */
package app.ui.compose

import app.mapping.loadStatusOf
import app.offer.state.FetchResult
import de.melrefen.inbound.ui.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileLoader(val model: ProfileViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val result = model.repository.refresh()
        loadStatusOf(result as FetchResult<*>, onSuccess = ProfileAction(model, 1), onError = ProfileAction(model, 2))
    }
}
