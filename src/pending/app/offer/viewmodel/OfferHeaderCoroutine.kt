/*
 * Reads the user flow from the offer poller's auth repository and collects it, with argument 4,
 * into a SetCloseStatus collector.
 */
package app.offer.viewmodel

import Ga.N_2
import Ga.c0_2
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel

suspend fun offerHeaderCoroutine(viewModel: MediaOfferViewModel) {
    val poller = viewModel.offerPoller
    val source = poller.authRepository.observeUser()
    // Wraps the user flow before it is collected.
    val userFlow = N_2(source, 4)
    val collector = SetCloseStatus(viewModel, null)
    c0_2.i(userFlow, collector)
}
