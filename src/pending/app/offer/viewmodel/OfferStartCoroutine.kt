/*
 * Starts an offer fetch for the EAN on the IO dispatcher, combines it with the observed cart, and
 * passes each combined Pair to offerSubmitCoroutine.
 */
package app.offer.viewmodel

import Ga.T_2
import Ga.c0_2
import Ga.j_2
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import flows.CombineTransform
import repository.OfferFetchTask

suspend fun offerStartCoroutine(viewModel: MediaOfferViewModel, ean: String) {
    val offerRepository = viewModel.offerRepository
    val fetchOffer = OfferFetchTask(null, offerRepository, ean)
    // Runs the fetch on the offer repository's IO dispatcher rather than the caller's.
    val offerFlow = c0_2.r(j_2(fetchOffer), offerRepository.dispatchers.io)
    val cartFlow = viewModel.cartRepository.observeCart()
    // Pairs the offer result with the latest cart state.
    val combined = T_2(offerFlow, cartFlow, CombineTransform(3, 3, null))
    c0_2.i(combined) { results -> offerSubmitCoroutine(viewModel, ean, results) }
}
