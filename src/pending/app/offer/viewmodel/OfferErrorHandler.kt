/*
 * Acts as the onError callback for a result conversion, showing the error code and, for one
 * variant and code, turning further requests off in the UI state.
 */
package app.offer.viewmodel

import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel

class OfferErrorHandler(
    val viewModel: MediaOfferViewModel,
    val variant: Int,
) : Function1<String, Unit> {
    override fun invoke(errorCode: String) {
        // Variant 0 is used by the catalog load and variant 1 by the offer submit, so only a
        // failed load can disable requests.
        when (variant) {
            0 -> {
                viewModel.messageRepository.showError(errorCode)
                if (errorCode == "E_3002") {
                    viewModel.uiState.value = viewModel.currentUiState().copy(
                        isRequestEnabled = false,
                    )
                }
            }
            else -> {
                viewModel.messageRepository.showError(errorCode)
            }
        }
    }
}
