/*
 * Observes the user from the settings payload and collects a flow built with EligibilityChecker
 * into OfferFlowCollector for this view model.
 */
package app.offer.viewmodel

import Ga.c0_2
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import repository.UserRepository
import app.checkout.EligibilityChecker

suspend fun offerFlowCoroutine(viewModel: MediaOfferViewModel) {
    val settings = viewModel.appSettings
    // Throws ClassCastException if the payload is not a UserRepository.
    val userFlow = (settings.payload as UserRepository).observeUser()
    val eligibilityFlow = c0_2.t(userFlow, EligibilityChecker(settings, null))
    val collector = OfferFlowCollector(viewModel, null)
    c0_2.i(eligibilityFlow, collector)
}
