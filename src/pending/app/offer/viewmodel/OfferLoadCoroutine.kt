/*
 * Marks the request as loading, loads the catalog entry for an EAN and routes the result to an EAN
 * action or to the error handler.
 */
package app.offer.viewmodel

import actions.OfferEanAction
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import app.ui3.ResultStatus
import util.toResultStatus

suspend fun offerLoadCoroutine(viewModel: MediaOfferViewModel, ean: String) {
    // Set before the suspending load so the UI shows loading while it runs.
    viewModel.uiState.value = viewModel.currentUiState().copy(
        requestStatus = ResultStatus(isLoading = true),
    )
    val result = viewModel.catalogRepository.load(ean)
    // The returned status is not stored here; only the callbacks act on it.
    toResultStatus(
        result,
        onResult = OfferEanAction(viewModel, 6, ean),
        onError = OfferErrorHandler(viewModel, 0),
    )
}
