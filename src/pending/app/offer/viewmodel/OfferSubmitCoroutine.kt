package app.offer.viewmodel

import Da.A_2
import actions.OfferEanCallback
import analytics.OfferStatusTracker
import api.OfferResponse
import app.models.OfferStatus
import catalog.OfferCategory
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import java.math.BigDecimal
import mapper.toOfferData
import app.offer.state.Failure
import result.Loading
import result.Resource
import app.offer.state.Success
import util.toResultStatus

/**
 * Maps the offer part of a combined result to OfferData, sends analytics for it, and stores the
 * resulting status in the UI state; the pair's second element is not read.
 */
suspend fun offerSubmitCoroutine(viewModel: MediaOfferViewModel, ean: String, results: Pair<*, *>) {
    val first = results.first as Resource<*>
    val category = OfferCategory.MEDIA
    val offerResult: Resource<*> = when (first) {
        is Success<*> -> {
            val offering = first.data as OfferResponse
            val price = offering.price
            // compareTo ignores scale, so a price of 0.00 counts as zero and is skipped, while
            // 4.99 is tracked.
            if (price != null && price.compareTo(BigDecimal.ZERO) != 0) {
                viewModel.analyticsManager.trackOfferPrice(category, price)
            }
            val offerData = toOfferData(offering)
            Success(offerData)
        }
        is Failure -> first
        is Loading -> Loading
    }

    val offerStatus = toResultStatus(
        offerResult,
        onSuccess = OfferEanCallback(viewModel, 8, ean),
        onError = OfferErrorHandler(viewModel, 1),
    )
    // Data is null unless the result succeeded, so analytics run only for a loaded offer.
    val offerData = offerStatus.data as OfferData?
    if (offerData != null) {
        // A status of offer is tracked at once as shown plus an event with an empty label.
        if (offerData.status == OfferStatus.offer) {
            viewModel.analyticsManager.trackOfferShown(category, offerData.ean)
            viewModel.analyticsManager.trackOfferEvent(category, "", offerData.ean)
        } else {
            // Other statuses are reported asynchronously on the analytics scope.
            val analytics = viewModel.analyticsManager
            val tracker = OfferStatusTracker(offerData.status, analytics, offerData.ean, null)
            A_2.x(analytics.scope, analytics.dispatchers.io, null, tracker, 2)
        }
    }

    // The UI state gets the status in every case, including loading and failure.
    viewModel.uiState.value = viewModel.currentUiState().copy(
        offer = offerStatus,
    )
}
