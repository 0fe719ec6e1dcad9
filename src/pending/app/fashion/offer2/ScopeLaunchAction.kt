/*
 * Starts trackScreen on the view model's scope with pickupFlow and `$dirty`, so tracking is
 * cancelled once the view model is cleared.
 */
package app.fashion.offer2

import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import kotlinx.coroutines.launch

class ScopeLaunchAction(
    val viewModel: FashionOfferViewModel,
    val pickupFlow: Int,
    val `$dirty`: Int,
) { operator fun invoke() {
        viewModel.viewModelScope.launch { viewModel.trackScreen(pickupFlow, `$dirty`) }
    } }
