package app.inbound.manual

import A0.K_2
import app.result.handleResult
import app.ui3.ResultStatus
import de.melrefen.inbound.ui.media.scan.ScanViewModel

/**
 * Loads the scanned item by its id and hands the result to the success handler,
 * or to the error-code handler on failure.
 */
internal suspend fun loadScanItem(result: ResultStatus, viewModel: ScanViewModel) {
    // This cast throws unless the result's data is an ItemRestored.
    val itemId = (result.data as ItemRestored).item.id
    val loaded = viewModel.mediaCartRepository.loadItem(itemId)
    // Failures go to DispatchingLambda case 0, which treats code E_3002 specially and sends any
    // other code to the generic error display.
    handleResult(loaded, null, K_2(viewModel, result, itemId, 1), DispatchingLambda(0, viewModel), 1)
}
