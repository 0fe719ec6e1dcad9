/*
 * Reads the user flow from the offer observer's auth repository and collects it, with argument 2,
 * into a SetCloseStatusFromFlow collector.
 */
package app.offer.viewmodel

import Ga.N_2
import Ga.c0_2
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel

suspend fun offerItemCoroutine(viewModel: MediaOfferViewModel) {
    val observer = viewModel.offerObserver
    val source = observer.authRepository.observeUser()
    // Wraps the user flow before it is collected.
    val userFlow = N_2(source, 2)
    val collector = SetCloseStatusFromFlow(viewModel, null)
    c0_2.i(userFlow, collector)
}
